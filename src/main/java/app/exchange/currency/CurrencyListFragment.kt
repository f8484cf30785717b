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
import kotlinx.android.synthetic.main.fragment_local_currencies.*

class CurrencyListFragment : BaseFragment() {
    interface CurrencyListListener {
        fun onFinished()
    }

    private var listener: CurrencyListListener? = null
    // Assigned in onAttach, which runs before onViewCreated reads it.
    private lateinit var viewModel: CurrencyViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host may skip this interface. If it does, it is never told when a rate was set.
        listener = context as? CurrencyListListener

        val factory = getViewModelFactory()
        // Observers are registered here, with the fragment as owner, before any view exists.
        val vm = ViewModelProvider(this, factory).get(CurrencyViewModel::class.java)
        observe(this, vm.items) {
            handleResource(it, {
                hideLoading()
                showList(it)
            }, {
                hideLoading()
                showError(it)
                // The empty state appears only when no adapter was ever set. A list already shown
                // stays visible after an error.
                if (list.adapter?.itemCount == null) {
                    showEmptyState()
                }
            }, {
                showLoading()
            })
        }
        observe(this, vm.rate) {
            handleResource(it, {
                hideLoading()
                // A successful rate update ends this screen's flow by notifying the host.
                listener?.onFinished()
            }, {
                hideLoading()
                showError(it)
            }, {
                showLoading()
            })
        }
        viewModel = vm
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_local_currencies, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Toolbar
        setupToolbar(toolbar, true)
        val toolbarTitle = getString(R.string.set_currency_title)
        expanded_title.text = toolbarTitle
        app_bar.addOnOffsetChangedListener(
                CollapsingTitleListener(expanded_title, toolbar, toolbarTitle))

        val listView = list
        if (listView != null) {
            listView.layoutManager = LinearLayoutManager(activity)
            listView.setHasFixedSize(true)
            listView.addItemDecoration(DividerItemDecoration())
        }

        // Currencies are requested again on every view creation.
        viewModel.getCurrencies()
    }

    private fun showList(items: List<CurrencyListItem>) {
        // A list of exactly two items is treated as empty
        if (items.isNotEmpty() && items.size != 2) {
            list.show()
            // Each bind wires that row's click to select its own bundle.
            list?.adapter = CurrencyAdapter(items) { bundle, itemView ->
                itemView.setOnClickListener { viewModel.selectCurrency(bundle) }
            }
        } else {
            showEmptyState()
        }
    }

    private fun hideLoading() {
        currencies_loading?.hide()
        // The list is disabled while loading, so taps are blocked until a result arrives.
        list?.isEnabled = true
    }

    private fun showLoading() {
        currencies_loading?.show()
        list?.isEnabled = false
    }

    protected fun showEmptyState() {
        empty_status.show()
        list.hide()
    }

    companion object {
        private val DEFAULT_POSITION = 0
    }
}
