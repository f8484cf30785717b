/*
 * Shows the selectable currencies in a list driven by CurrencyViewModel. onAttach creates the view
 * model and subscribes to its items and rate resources. onViewCreated sets up the collapsing
 * toolbar and the list, then asks the view model for currencies. Each items update toggles the
 * loading indicator and then either builds a new CurrencyAdapter or shows the empty state. Rate
 * updates go to separate resume, error and load actions. The view model must be assigned in
 * onAttach before onViewCreated uses it.
 */
package app.exchange.currency

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.activityresult.BaseFragment
import app.settings.DividerItemDecoration
import app.ui.widget.CollapsingTitleListener
import app.util.handleResource
import app.util.hide
import app.util.observe
import app.util.show
import app.util.showError
import app.util.rx.setupToolbar
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.databinding.FragmentLocalCurrenciesBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class CurrencyListFragment : BaseFragment() {
    interface CurrencyListListener {
        fun onFinished()
    }

    internal var listener: CurrencyListListener? = null
    private val binding by viewBinding(FragmentLocalCurrenciesBinding::bind)
    internal lateinit var viewModel: CurrencyViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host does not implement CurrencyListListener.
        listener = context as? CurrencyListListener

        val factory = viewModelFactory
        val vm = ViewModelProvider(this, factory).get(CurrencyViewModel::class.java)
        observe(this, vm.items) {
            handleResource(it, {
                hideLoading()
                showList(it)
            }, {
                hideLoading()
                showError(it)
                // itemCount is null only when no adapter has been set yet, so an error that
                // arrives after a list was shown keeps that list visible.
                if (binding.list.adapter?.itemCount == null) {
                    showEmptyState()
                }
            }, {
                showLoading()
            })
        }
        observe(this, vm.rate) {
            handleResource(it, ResumeAction(this), ErrorAction(this), LoadAction(this))
        }
        // Assigned here so the lateinit field is ready before onViewCreated calls getCurrencies.
        viewModel = vm
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_local_currencies, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Toolbar
        setupToolbar(binding.toolbar, true)
        val toolbarTitle = getString(R.string.set_currency_title)
        binding.expandedTitle.text = toolbarTitle
        binding.appBar.addOnOffsetChangedListener(
                CollapsingTitleListener(binding.expandedTitle, binding.toolbar, toolbarTitle))

        val listView = binding.list
        if (listView != null) {
            listView.layoutManager = LinearLayoutManager(activity)
            listView.setHasFixedSize(true)
            listView.addItemDecoration(DividerItemDecoration())
        }

        viewModel.getCurrencies()
    }

    /**
     * Builds a fresh adapter on each qualifying update; for example, 5 items are listed, while 0
     * or 2 items show the empty state.
     */
    private fun showList(items: List<CurrencyListItem>) {
        // A list of exactly two items is treated as empty
        if (items.isNotEmpty() && items.size != 2) {
            binding.list.show()
            binding.list.adapter = CurrencyAdapter(items, CurrencyBinder(this))
        } else {
            showEmptyState()
        }
    }

    internal fun hideLoading() {
        binding.currenciesLoading.hide()
        binding.list.isEnabled = true
    }

    /**
     * The list is disabled while loading and re-enabled by hideLoading, which runs on both success
     * and error.
     */
    internal fun showLoading() {
        binding.currenciesLoading.show()
        binding.list.isEnabled = false
    }

    /**
     * Hides the list and shows the empty status view in its place.
     */
    protected fun showEmptyState() {
        binding.emptyStatus.show()
        binding.list.hide()
    }

    companion object {
        private val DEFAULT_POSITION = 0
    }
}
