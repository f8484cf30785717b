/*
 * Shows the wallet's operation history, optionally limited to one contact passed in the fragment
 * arguments. onAttach reads that contact before onViewCreated runs, so the toolbar setup and the
 * contact header can depend on it. onViewCreated wires pull-to-refresh and subscribes to
 * add-contact and wallet-migration results through the host's result bus. It also observes the
 * OperationsViewModel's operations resource, routing data, errors, the empty state and completion
 * to separate handlers. Loads go through viewModel.loadOperations, with fromLocal true for reloads
 * and false for a pull-to-refresh.
 */
package app.main.nav.operations

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.activityresult.ActivityResultBus
import app.activityresult.BaseActivity
import app.activityresult.ViewModelFragment
import app.contact.MagmaContact
import app.exchange.amount.ExchangeListener
import app.navigation.RequestCode
import app.util.handleResource
import app.util.hideView
import app.util.observe
import app.util.rx.ToolbarHelper
import app.util.setPaddings
import app.util.showError
import app.util.showView
import app.util.subscribeActivityResult
import app.util.subscribeActivityResultSimple
import by.kirich1409.viewbindingdelegate.viewBinding
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.databinding.FragmentOperationListBinding
import unnamed.TransactionListLambda

class OperationListFragment : ViewModelFragment(R.layout.fragment_operation_list),
    ExchangeListener {

    /**
     * The binding is usable only while the fragment's view exists, and the companion helpers reach
     * through it as well.
     */
    val binding by viewBinding(FragmentOperationListBinding::bind)

    /**
     * Assigned in onViewCreated only when the host is a BaseActivity, and reloadOperations and
     * onRefresh require it to be set.
     */
    lateinit var viewModel: OperationsViewModel

    // Contact
    private var contact: MagmaContact? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Toolbar
        val toolbar = binding.toolbar
        // The contact is already known here because onAttach runs before onViewCreated.
        ToolbarHelper.setupToolbar(this, toolbar, contact != null)

        // Operation List
        val rvOperations = binding.list
        rvOperations.layoutManager = LinearLayoutManager(activity)
        // Tells the RecyclerView that adapter content changes do not alter its own size.
        rvOperations.setHasFixedSize(true)

        // Pull to refresh
        binding.swipeRefresh.setOnRefreshListener(
            OperationsRefreshListener(
                this
            )
        )

        // Contacts resolution
        val resultBus = hostListenerRef.get() as ActivityResultBus?
        resultBus?.subscribeActivityResult(
            RequestCode.ADD_CONTACT,
            disposables,
            doOnSuccess = TransactionListLambda(0, this),
            doOnError = IgnoreErrorHandler
        )

        // Wallet migration
        (hostListenerRef.get() as ActivityResultBus?).subscribeActivityResultSimple(
            RequestCode.MIGRATE_WALLET,
            disposables,
            onSuccess = { reloadOperations() },
            onError = { this.showError(it) }
        )

        // ViewModel
        (activity as? BaseActivity)?.let { activity ->
            val viewModelProviderFactory =
                ViewModelProvider(activity, activity.viewModelFactory).get(
                    OperationsViewModel::class.java
                )
            // Observing with the view lifecycle owner ties updates to the view, so they stop when
            // the view is destroyed. The last two callbacks call the companion helpers with this
            // fragment.
            viewLifecycleOwner.observe(viewModelProviderFactory.operations) { operations ->
                operations.handleResource(
                    OperationsListBinder(this),
                    OperationsErrorHandler(this),
                    { showEmptyState(this) },
                    { stopRefresh(this) }
                )
            }
            // The instance comes from a provider scoped to the activity, so it outlives this
            // fragment's view.
            viewModel = viewModelProviderFactory
        }

        // This runs after viewModel is assigned, because showContactOperations calls
        // reloadOperations, which uses it.
        contact?.let { showContactOperations() }
    }

    /**
     * Shows the contact header and loads only the operations of that contact
     */
    private fun showContactOperations() {
        binding.toolbarTitle.text = null
        binding.contactOperationTitle.showView()
        binding.emptyStatus?.apply {
            val margin = this.context.resources.getDimensionPixelSize(R.dimen.activity_vertical_margin)
            // Top padding is only added when the empty-status view sits inside a LinearLayout.
            if (this.layoutParams is LinearLayout.LayoutParams)
                this.setPaddings(0, margin, 0, 0)
        }
        reloadOperations()
        // Clearing the list padding is part of the contact layout.
        binding.list.setPaddings(0, 0, 0, 0)
    }

    fun reloadOperations() {
        viewModel.loadOperations(
            contact,
            hasContactPermission = context?.let {
                // The check is true only when the fragment has a context and READ_CONTACTS is
                // granted. A detached fragment gives null, which compares unequal to true and
                // sends false.
                ContextCompat.checkSelfPermission(it, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
            } == true,
            fromLocal = true
        )
    }

    companion object {

        fun stopRefresh(fragment: OperationListFragment) {
            // Ends the pull-to-refresh spinner.
            fragment.binding.swipeRefresh.isRefreshing = false
        }

        fun showEmptyState(fragment: OperationListFragment) {
            // Shows the empty-status view and hides the list.
            fragment.binding.emptyStatus.showView()
            fragment.binding.list.hideView()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // When the argument is missing, contact stays null and the full, unfiltered list is
            // shown.
            val bookmarkeContact = it.getParcelable<MagmaContact>("args.activity.contact")
            bookmarkeContact?.let { contact -> this.contact = contact }
        }
    }

    /**
     * The same load as reloadOperations, but from the indexer instead of the local operations.
     */
    override fun onRefresh() {
        // This path passes fromLocal as false, while the other arguments match reloadOperations.
        viewModel.loadOperations(
            contact,
            hasContactPermission = context?.let {
                ContextCompat.checkSelfPermission(it, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
            } == true,
            fromLocal = false
        )
    }
}
