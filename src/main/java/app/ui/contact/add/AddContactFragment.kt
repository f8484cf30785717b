/*
 * Shows a form that adds a contact or edits one passed in the arguments, with name and address
 * inputs and a save button. onAttach creates the view models and observes their results, so
 * viewModel is set before onCreateView and onViewCreated use it. onCreateView reads the contact
 * argument, and onViewCreated sets the view model's state from it, then wires the toolbar, inputs,
 * save clicks and activity results. The work lives in small helper classes that receive this
 * fragment and reach back through getViewModel, binding and the loading helpers, which block
 * touches while a save runs.
 */
package app.ui.contact.add

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.activityresult.BaseFragment
import app.contact.MagmaContact
import app.model.Resource
import app.navigation.RequestCode
import app.send.amount.UserAddressStore
import app.ui.widget.CollapsingTitleListener
import app.util.addTo
import app.util.bindValidator
import app.util.handleResource
import app.util.hide
import app.util.observe
import app.util.observeResults
import app.util.rx.observeLayout
import app.util.rx.setupToolbar
import app.util.show
import app.util.showError
import app.util.subscribeOnIo
import app.util.throttledClicks
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.textfield.TextInputEditText
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.databinding.FragmentAddContactBinding
import io.reactivex.rxjava3.core.Single
import unnamed.ContactsPickerLambda
import unnamed.ScanResultHandler
import unnamed.TextChangeHandler
import unnamed.ThrowableRelayHandler

/**
 * Adds a new contact or edits an existing one.
 */
class AddContactFragment : BaseFragment() {

    /**
     * The host context implements this to learn of a saved contact, and SaveSuccessHandler calls
     * it.
     */
    interface OnContactSavedListener {
        fun onContactSaved(contact: MagmaContact)
    }

    /**
     * This is null when the attaching context does not implement OnContactSavedListener, and then
     * a successful save notifies no one.
     */
    internal var listener: OnContactSavedListener? = null

    val binding by viewBinding(FragmentAddContactBinding::bind)

    private lateinit var viewModel: AddContactViewModel
    /**
     * Set in onAttach, and AddressValidator asks it whether the typed address is the user's own.
     */
    internal lateinit var addressviewModel: UserAddressStore
    /**
     * Only the fragment argument read in onCreateView sets this, so it stays null when no contact
     * is passed.
     */
    private var contact: MagmaContact? = null

    /**
     * Gives the helper classes the lateinit view model, and calling it before onAttach throws
     * UninitializedPropertyAccessException.
     */
    fun getViewModel(): AddContactViewModel {
        return viewModel
    }

    /**
     * The provider is scoped to this fragment and uses the factory from BaseFragment, so repeated
     * calls return the same instance while the fragment's ViewModelStore lives.
     */
    private inline fun <reified T : ViewModel> viewModelProvider(): T =
        ViewModelProvider(this, viewModelFactory).get(T::class.java)

    //region Fragment lifecycle

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? OnContactSavedListener

        with(viewModelProvider<AddContactViewModel>()) {
            observe(contactResultLiveData) { result ->
                result.handleResource(
                    ContactFormBinder(this@AddContactFragment),
                    AddContactErrorHandler(this@AddContactFragment),
                    RefreshAction(this@AddContactFragment)
                )
            }
            // SaveSuccessHandler and SaveErrorHandler both call hideLoading, so either outcome of
            // a save lifts the touch block that showLoading sets.
            observe(addResultLiveData) { result ->
                result.handleResource(
                    SaveSuccessHandler(this@AddContactFragment),
                    SaveErrorHandler(this@AddContactFragment),
                    ResetAction(this@AddContactFragment)
                )
            }
            viewModel = this
        }

        with(viewModelProvider<UserAddressStore>()) {
            addressviewModel = this
            requireUserAddress()
        }

    }

    override final fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without the "args.add_contact.contact" argument, contact stays null and onViewCreated sets no
        // state or result.
        arguments?.apply {
            getParcelable<MagmaContact>("args.add_contact.contact")?.let {
                contact = it
            }
        }

        return inflater.inflate(R.layout.fragment_add_contact, container, false)
    }

    override final fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        contact?.let {
            // A contact with id 0 goes straight into contactResult as Success, in the RETURNING
            // state. Any other id starts in ONGOING with an Idle result until the background call
            // below finishes.
            if (it.id == 0L) {
                viewModel.state = AddContactState.RETURNING
                viewModel.contactResult.value = Resource.Success(it)
            } else {
                viewModel.state = AddContactState.ONGOING
                viewModel.contactResult.value = Resource.Idle()
                // Loads the stored contact in the background
                Single.fromCallable(SaveContactCallable(viewModel, it))
                    .subscribeOnIo()
                    .subscribe(SaveContactConsumer(viewModel, it), SaveErrorConsumer(viewModel))
            }
        }

        // Toolbar
        setupToolbar(binding.toolbar, true)
        val title = if (viewModel.isEdit()) {
            getString(R.string.con_edit_title)
        } else {
            getString(R.string.con_add_title)
        }
        binding.expandedTitle.text = title
        // CollapsingTitleListener gets the same title string, so the collapsed toolbar and the
        // expanded header match.
        binding.appBar.addOnOffsetChangedListener(CollapsingTitleListener(binding.expandedTitle, binding.toolbar, title))
        // When observeLayout reports open, the app bar collapses, and otherwise it expands, with
        // animation both ways. The listener is kept in layoutListener.
        layoutListener = observeLayout(binding.actionNext) { open ->
            if (open) {
                binding.appBar.setExpanded(false, true)
            } else {
                binding.appBar.setExpanded(true, true)
            }
        }

        binding.actionNext.setText(R.string.con_add_save_action)

        // Name editing
        binding.name.inputField?.setHint(R.string.con_add_name_placeholder)

        // These flags capitalise each word and mark the field as a person's name. IME_ACTION_NEXT
        // moves the keyboard action on to the next field, and names are capped at 120 characters.
        binding.name.inputField?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
        binding.name.inputField?.imeOptions = EditorInfo.IME_ACTION_NEXT
        binding.name.setMaxLength(120)

        // Icons
        binding.address.findViewById<TextInputEditText>(R.id.input)!!.setHint(R.string.snd_recipient_hint)
        binding.address.inputIcon?.contentDescription = getString(R.string.snd_scan_qr)
        binding.name.inputIcon?.contentDescription = getString(R.string.con_add_device_button)

        //region Listeners
        if (viewModel.isEdit()) {
            // The name icon is hidden in edit mode. Its click listener below is registered only in
            // the IDLE, EDIT and RETURNING states, so in the ONGOING state the icon never calls
            // tryPickingContact.
            binding.name.inputIcon.hide()
        }
        val state = viewModel.state
        if (state == AddContactState.IDLE || state == AddContactState.EDIT || state == AddContactState.RETURNING) {
            binding.name.onIconClicked(disposables) {
                tryPickingContact()
            }
        }
        // Name
        binding.name.inputField?.addTextChangedListener(NameTextWatcher(this))
        // Address
        binding.address.bindValidator(
            disposables,
            validator = AddressValidator(this),
            onNameResolved = {
                getViewModel().name = it
            },
            onAddressChanged = {
                TextChangeHandler(0, this).invoke(it)
            },
            onIconClick = {
                tryScanningQR()
            }
        )
        //endregion

        binding.actionNext.throttledClicks()
            .subscribe(SaveOrPickAccountConsumer(this))
            .addTo(disposables)

        // CONTACTS_PICKER loads the picked contact, ACCOUNTS_PICKER saves under the chosen account
        // and SCAN_QR fills the address.
        activityResultBusRef.get().observeResults(
            RequestCode.CONTACTS_PICKER,
            disposables = disposables,
            onResult = {
                ScanResultHandler(0, this).invoke(it)
            },
            onError = {
                ThrowableRelayHandler(0, this).invoke(it)
            }
        )
        // ACCOUNTS_PICKER results arrive after SaveOrPickAccountConsumer launches the account
        // chooser, and its result and error handlers share index 1.
        activityResultBusRef.get().observeResults(
            RequestCode.ACCOUNTS_PICKER,
            disposables = disposables,
            onResult = {
                ScanResultHandler(1, this).invoke(it)
            },
            onError = {
                ThrowableRelayHandler(1, this).invoke(it)
            }
        )
        // SCAN_QR uses index 2 for both handlers, and all three subscriptions are added to
        // disposables.
        activityResultBusRef.get().observeResults(
            RequestCode.SCAN_QR,
            disposables = disposables,
            onResult = {
                ScanResultHandler(2, this).invoke(it)
            },
            onError = {
                ThrowableRelayHandler(2, this).invoke(it)
            }
        )
    }
    //endregion

    //region General Helpers

    internal fun showLoading() {
        // FLAG_NOT_TOUCHABLE makes the whole window ignore touches, so each showLoading needs a
        // later hideLoading. With no attached activity, only the overlay is shown.
        binding.loading.root.show()

        activity?.apply {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * SaveSuccessHandler and SaveErrorHandler call this, and clearing a flag that is not set has
     * no effect.
     */
    internal fun hideLoading() {
        binding.loading.root.hide()

        activity?.apply {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    //endregion

    //region Actions
    private fun tryPickingContact() {
        ContactsPickerLambda(0, this).invoke()
    }

    private fun tryScanningQR() {
        ContactsPickerLambda(1, this).invoke()
    }
    //endregion

    companion object {

    }
}
