/*
 * Shows the phone-book contacts in a swipe-to-refresh list and reports a tapped contact to a host
 * that implements ContactSelectListener. Each resume or swipe calls refreshContacts, which passes
 * the READ_CONTACTS check to ContactsViewModel. The resulting Resource goes to
 * ContactsListObserver to fill the list and to ErrorObserver for failures, while Loading and Idle
 * are handled inline. Those observers call back into hideRefreshing and showEmptyState.
 */
package app.ui.contact.list

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.activityresult.ViewModelFragment
import app.contact.MagmaContact
import app.exchange.amount.ResultListener
import app.util.addTo
import app.util.clicks
import app.util.handleResource
import app.util.hide
import app.util.observe
import app.util.show
import unnamed.RefreshLambda
import app.util.rx.setupToolbar
import by.kirich1409.viewbindingdelegate.viewBinding
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.databinding.FragmentContactListBinding

class ContactListFragment : ViewModelFragment(R.layout.fragment_contact_list), ResultListener {
    val binding by viewBinding(FragmentContactListBinding::bind)

    lateinit var viewModel: ContactsViewModel
    var listener: ContactSelectListener? = null

    interface ContactSelectListener {
        fun onContactSelected(selected: MagmaContact)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // This is null when the host does not implement the interface, so taps are then dropped.
        listener = context as? ContactSelectListener

        val factory = viewModelFactory
        viewModel = ViewModelProvider(this, factory).get(ContactsViewModel::class.java)

        // The view model emits Idle when a read starts. It emits Loading when permission is
        // missing or the phone book is empty.
        observe(viewModel.contactsLiveData) {
            it.handleResource(
                ContactsListObserver(this),
                ErrorObserver(this),
                {
                    // Loading
                    RefreshLambda(0, this).invoke()
                },
                {
                    // Idle
                    binding.swipeRefresh.isRefreshing = true
                    binding.emptyStatus?.hide()
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(binding.toolbar, false)

        val manager = LinearLayoutManager(activity)
        binding.contactList.layoutManager = manager
        binding.contactList.setHasFixedSize(true)

        // Set swipe to refresh
        binding.swipeRefresh.setOnRefreshListener(RefreshListener(this))

        // Add contact
        binding.actionAddContact.clicks()
            .subscribe(AddContactClickListener(this))
            .addTo(disposables)
    }

    override fun onResume() {
        super.onResume()
        // Contacts reload on every resume, including on return from the add-contact screen.
        refreshContacts()
    }

    override fun refreshContacts() {
        // This is null when the fragment is detached. Null never equals PERMISSION_GRANTED, so the
        // view model is then told not to load.
        val checkSelfPermission = activity?.let {
            ContextCompat.checkSelfPermission(it, Manifest.permission.READ_CONTACTS)
        }
        viewModel.loadContacts(checkSelfPermission == PackageManager.PERMISSION_GRANTED)
    }

    internal fun hideRefreshing() {
        binding.swipeRefresh.isRefreshing = false
    }

    internal fun showEmptyState() {
        binding.emptyStatus?.show()
        binding.contactList?.hide()
    }

    override fun onCleanup() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
