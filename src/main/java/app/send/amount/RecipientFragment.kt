/*
 * Lets the user pick who receives a Tezos send, by typing or scanning an address or by choosing or
 * adding a contact, and passes the choice to the host activity through AddressSetListener.
 * onAttach requires the host to implement that listener. onViewCreated styles the views, and
 * onActivityCreated wires the click streams, the activity-result subscriptions and the two view
 * models, all tied to `disposables`. A contact saved on the add-contact screen switches the list
 * to the second tab, reloads contacts and is handed over after a delay, which onDestroyView
 * cancels if the view goes first. Contacts load with or without device contacts, depending on the
 * READ_CONTACTS permission.
 */
package app.send.amount

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.activityresult.BaseFragment
import app.contact.ContactTezosAddress
import app.contact.MagmaContact
import app.navigation.Navigator
import app.navigation.RequestCode
import app.ui.contact.list.ContactsViewModel
import app.ui.widget.AppBarStateListener
import app.util.addTo
import app.util.handleResource
import app.util.hide
import app.util.observe
import app.util.rx.setupInput
import app.util.rx.setupToolbar
import app.util.show
import app.util.singleList
import app.util.startForResult
import app.util.subscribeResult
import app.util.throttledClicks
import com.google.android.material.tabs.TabLayout
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.databinding.FragmentSendToBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import io.calvinor.smartwallet.ui.main.contact.edit.AddContactActivity
import io.reactivex.rxjava3.core.Observable
import unnamed.ContactAddressConsumer
import unnamed.ErrorHandlerLambda

/**
 * Choose someone to whom to send Tezos
 */
class RecipientFragment : BaseFragment() {
    companion object {
        const val DEFAULT_TAB = 0
    }

    /**
     * Set in onAttach, which throws if the host does not implement the interface.
     */
    var listener: AddressSetListener? = null
    /**
     * Assigned in onActivityCreated; AddressTextWatcher and checkContactsPermission read it, so
     * neither may run earlier.
     */
    lateinit var contactsViewModel: ContactsViewModel
    lateinit var recipientViewModel: UserAddressStore
    /**
     * Usable only while the view exists; the delayed callback is removed in onDestroyView so it
     * never reaches the binding after that.
     */
    val binding by viewBinding(FragmentSendToBinding::bind)
    // The touch feedback given to the Next button.
    private var buttonEffect: UiEffect? = null
    // The delayed hand-over of a newly added contact, while it is still waiting to run.
    private var pendingContact: Runnable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_send_to, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(binding.toolbar, true)
        val title = getString(R.string.snd_recipient_title)
        binding.appBar.addOnOffsetChangedListener(AppBarStateListener(ToolbarStateHandler(this, title)))
        binding.list.layoutManager = LinearLayoutManager(activity)
        binding.list.setHasFixedSize(true)
        // For the ACTION effect this turns on haptic feedback for the Next button.
        buttonEffect = applyUiEffect(binding.actionNext, UiEffect.ACTION)
        binding.actionNext.setText(R.string.action_continue)
        binding.inputAddress.inputField.setupInput()
        binding.inputAddress.inputField.setHint(R.string.snd_recipient_hint)
        binding.inputAddress.inputIcon.contentDescription = getString(R.string.snd_scan_qr)
        binding.inputAddress.inputIcon.show()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.inputAddress.onIconClicked(disposables) {
            listener?.onRecipientCancelled()
        }

        // The watcher reads recipientViewModel and contactsViewModel, which are assigned further
        // down, so no text may reach the field before then.
        binding.inputAddress.inputField.addTextChangedListener(AddressTextWatcher(this))

        // Opens the add-contact screen pre-filled with the typed address; the watcher shows this
        // button only for a valid address that is not yet a contact.
        binding.actionAdd.throttledClicks()
            .subscribe {
                openAddContactScreen(binding.inputAddress.getText())
            }.addTo(disposables)

        // Both add-contact buttons feed a single subscription, so a click on either is handled the
        // same way.
        Observable.merge(
            binding.actionAddContact.throttledClicks(),
            binding.expandedAddContact.throttledClicks())
            .subscribe(ContactAddressConsumer<View>(0, this)).addTo(disposables)

        // Initial tab styling: the default tab is bold and the second is normal; the listener
        // takes over from there.
        binding.selectTo.findViewById<TabLayout>(R.id.toggle_tab_layout)!!.getTabAt(DEFAULT_TAB)?.setBold()
        binding.selectTo.findViewById<TabLayout>(R.id.toggle_tab_layout)!!.getTabAt(1)?.setBold(false)
        binding.selectTo.findViewById<TabLayout>(R.id.toggle_tab_layout)!!.addOnTabSelectedListener(ContactsTabListener(this))

        // Passes the field text unchanged; the watcher enables Next only when that text is a valid
        // address other than the user's own.
        binding.actionNext.throttledClicks()
            .subscribe {
                listener?.onAddressSelected(binding.inputAddress.getText())
            }.addTo(disposables)

        // Scan QR code
        activityResultBusRef.get().subscribeResult(RequestCode.SCAN_QR, disposables = disposables,
            onSuccess = { result ->
                result.data?.getStringExtra("args.scan_qr.address")?.let { address ->
                    binding.inputAddress.inputField.setText(address)
                }
            }, onError = ErrorHandlerLambda(0, this)
        )

        // Add contact
        activityResultBusRef.get().subscribeResult(RequestCode.ADD_CONTACT, disposables = disposables,
            onSuccess = { result ->
                result.data?.getParcelableExtra<MagmaContact>("args.add_contact.contact")?.let { contact ->
                    showLoading()

                    // Clearing the field makes the watcher clear the error, disable Next and hide
                    // the add button.
                    binding.inputAddress.inputField.setText(null)
                    // Reloads contacts so that the new contact appears in the list.
                    checkContactsPermission()
                    // Selects the second tab, at index 1, not DEFAULT_TAB.
                    binding.selectTo.findViewById<TabLayout>(R.id.toggle_tab_layout)!!.selectTab(
                        binding.selectTo.findViewById<TabLayout>(R.id.toggle_tab_layout)!!.getTabAt(1), true)
                    val runnable = Runnable {
                        // Clears the reference first, so onDestroyView does not try to remove a
                        // callback that has already run.
                        pendingContact = null
                        hideLoading()
                        listener?.onContactSelected(contact)
                    }
                    pendingContact = runnable
                    // postDelayed takes milliseconds, so the loading indicator stays up for 800 ms
                    // before the listener receives the contact.
                    binding.switcher.postDelayed(runnable, 800)
                }
            }, onError = ErrorHandlerLambda(1, this)
        )

        // Both view models are scoped to this fragment and built by viewModelFactory.
        recipientViewModel = ViewModelProvider(this, viewModelFactory).get(UserAddressStore::class.java).apply {
            requireUserAddress()
        }

        contactsViewModel = ViewModelProvider(this, viewModelFactory).get(ContactsViewModel::class.java).apply {
            // Routes each contacts emission to the loaded and error handlers; the last two lambdas
            // show and hide the loading indicator.
            this@RecipientFragment.observe(contactsLiveData) { resource ->
                resource.handleResource(
                    ContactsLoadedHandler(this@RecipientFragment),
                    ContactsErrorHandler(this@RecipientFragment),
                    { showLoading() },
                    { hideLoading() })
            }
        }

        // Runs after the observer is attached, so the first load's result reaches the handlers.
        checkContactsPermission()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // `as?` yields null instead of throwing, so the explicit throw can name the context in its
        // message.
        listener = context as? AddressSetListener
        if (listener == null) {
            throw ClassCastException(context.toString() + " must implement AddressSetListener")
        }
    }

    /**
     * With a null address the contact extra is null; otherwise the add screen gets a contact with
     * id 0, an empty name and one address on the view model's current network.
     */
    fun openAddContactScreen(tezosAddress: String? = null) {
        val contact = tezosAddress?.let {
            MagmaContact(
                0L,
                "",
                singleList(ContactTezosAddress(address = it, network = contactsViewModel.tezosNetwork))
            )
        }
        // Does nothing if the fragment is not attached to an activity.
        activity?.let {
            val intent = Intent(it, AddContactActivity::class.java)
            intent.putExtra("args.add_contact.type", 0)
            intent.putExtra("args.add_contact.contact", contact)
            Navigator.startForResult(it, intent, RequestCode.ADD_CONTACT)
        }
    }

    fun checkContactsPermission() {
        // Without a context the permission counts as not granted, so contacts load as if
        // READ_CONTACTS were denied.
        val hasPermission = context?.let {
            ContextCompat.checkSelfPermission(it, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
        } ?: false

        contactsViewModel.loadContacts(hasPermission)
    }

    // Sets the typeface of the tab's label and gives it a 1px bottom margin
    private fun TabLayout.Tab.setBold(bold: Boolean = true) {
        view?.let { tabView ->
            for (i in 0..tabView.childCount) {
                val child = tabView.getChildAt(i)
                if (child is TextView) {
                    child.setTypeface(null, if (bold) Typeface.BOLD else Typeface.NORMAL)
                    // Assumes the label sits in a LinearLayout; any other parent's params make
                    // this cast throw.
                    val params = child.layoutParams as LinearLayout.LayoutParams
                    params.setMargins(0, 0, 0, 1)
                    child.layoutParams = params
                }
            }
        }
    }

    internal fun hideLoading() {
        binding.loading.hide()
    }

    internal fun showLoading() {
        binding.loading.show()
    }

    /**
     * One-way switch: it shows the empty status and hides the list, and never reverses that.
     */
    internal fun updateEmptyState() {
        binding.emptyStatus.show()
        binding.list.hide()
    }

    override fun onDestroyView() {
        // Removes the pending hand-over so the listener is not called after the view is gone.
        pendingContact?.let { binding.switcher.removeCallbacks(it) }
        pendingContact = null
        super.onDestroyView()
    }

    /**
     * onAddressSelected gets the raw field text from Next, onContactSelected gets the contact
     * saved on the add screen, and onRecipientCancelled fires when the input's icon is clicked.
     */
    interface AddressSetListener {
        fun onAddressSelected(address: String)
        fun onContactSelected(contact: MagmaContact)
        fun onRecipientCancelled()
    }
}

/** Touch feedback a view gives; ACTION is a screen's main button. */
enum class UiEffect { ACTION }

/** A main action button answers a press with a haptic tap. */
fun applyUiEffect(view: View, effect: UiEffect): UiEffect {
    // UiEffect has only ACTION, so this always enables haptic feedback.
    view.isHapticFeedbackEnabled = effect == UiEffect.ACTION
    return effect
}
