/*
 * Shows one contact with a collapsing header, a list of actions and a loading overlay driven by
 * the view model's result. onAttach must run first: it reads the contact argument, requires the
 * host to implement ContactDetailListener and creates the lateinit view model. onViewCreated and
 * the helper classes then use that view model. Those helpers reach back through the public
 * binding, viewModel, contact and listener fields. After the view is created, the fragment also
 * listens for ADD_CONTACT results, which replace the contact and redraw the header.
 */
package app.contact.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.activityresult.ActivityResultBus
import app.activityresult.ViewModelFragment
import app.contact.MagmaContact
import by.kirich1409.viewbindingdelegate.viewBinding
import app.navigation.RequestCode
import app.ui.widget.CollapsingTitleListener
import app.ui.widget.DividerDecoration
import app.util.*
import app.util.rx.setupToolbar
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.databinding.FragmentContactDetailBinding

class ContactDetailFragment : ViewModelFragment(R.layout.fragment_contact_detail) {

    /**
     * Implemented by the host context, and onAttach throws ClassCastException if it is not. Edit
     * and delete outcomes are handed to it rather than handled here.
     */
    interface ContactDetailListener {

        fun onEditContact(contact: MagmaContact)
        fun onContactDeleted()

    }

    val binding by viewBinding(FragmentContactDetailBinding::bind)

    /**
     * Assigned in onAttach; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ContactDetailViewModel

    /**
     * Set from the arguments in onAttach and replaced by AddContactResultCallback. The option
     * handlers read it when a row is clicked.
     */
    var contact: MagmaContact? = null
    var listener: ContactDetailListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A missing or null arg.contact falls through to the elvis below and throws
        // IllegalStateException, so the screen cannot start without a contact.
        arguments?.getParcelable<MagmaContact>("arg.contact")?.let {
            this.contact = it
            listener = context as? ContactDetailListener
                ?: throw ClassCastException("$context must implement ContactDetailListener")

            // viewModelFactory comes from ViewModelFragment. Scoping to this fragment keeps the
            // same view model across configuration changes.
            viewModel = ViewModelProvider(this, viewModelFactory).get(ContactDetailViewModel::class.java)
            // By their types, LoadingStateHandler takes the Boolean of a Success, ErrorHandler
            // takes the Throwable of a Failure, and ShowLoadingAction needs no value.
            observe(viewModel.result) {
                it.handleResource(
                    LoadingStateHandler(this),
                    ErrorHandler(this),
                    ShowLoadingAction(this)
                )
            }
        } ?: throw IllegalStateException("Screen needs an arg.contact argument")

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        populateHeader(contact)

        // Copy text
        binding.contactAddress.throttleClicks()
            .subscribe(CopyAddressConsumer(this))
            .addTo(disposables)

        binding.list.run {
            layoutManager = LinearLayoutManager(activity)
            setHasFixedSize(true)
            addItemDecoration(DividerDecoration())
        }
        // Read once, when the view is created: true when at least one local balance is non-zero.
        // It enables send in the adapter and also becomes OptionBinder.isSaved.
        val hasBalance = viewModel.contacts.isNotEmpty()
        binding.list.adapter = ContactOptionAdapter(sendEnabled = hasBalance, onItemClick = OptionBinder(this, hasBalance))

        (hostListenerRef.get() as ActivityResultBus?)?.subscribeToResult(
            RequestCode.ADD_CONTACT, disposables = disposables,
            onResult = AddContactResultCallback(this), onError = IgnoreErrorHandler
        )
    }

    fun populateHeader(contact: MagmaContact?) {
        binding.run {
            this@ContactDetailFragment.setupToolbar(toolbar, true)
            contact?.let {
                contactName.text = it.name
                // Requires at least one Tezos address; an empty list throws
                // IndexOutOfBoundsException.
                contactAddress.text = it.tezosAddresses[0].address
                appBar.addOnOffsetChangedListener(CollapsingTitleListener(expandedTitle, toolbar, it.name))
            }
        }
    }

    override fun onCleanup() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Undoes ShowLoadingAction: clearing FLAG_NOT_TOUCHABLE lets the window receive touches
         * again. Both result handlers call it before they show anything.
         */
        fun hideLoading(fragment: ContactDetailFragment) {
            // Hide loading
            fragment.binding.loading.root.hide()
            // Remove screen dim
            fragment.activity?.window?.run {
                clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        }
    }
}
