/*
 * Shows a send request for confirmation: it reads the request and an optional contact from its
 * arguments, asks SendViewModel to compute the send, and renders the outcome. Computed results go
 * through ResultObserver into a full layout that setupFullView inflates on demand into the root
 * FrameLayout. Send outcomes come through the balances stream and reach the host's
 * SendConfirmationListener. Until the full layout exists, loading and errors use the base footer
 * and info view.
 */
package app.send.confirmation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import app.activityresult.ViewModelFragment
import app.send.confirmation.SendConfirmationFragment.SendConfirmationListener
import app.ui.binding.ActionFrameBinding
import app.ui.binding.CollapsingTitleBinding
import app.ui.binding.ConfirmationSectionsBinding
import app.ui.binding.FeeScrollBinding
import app.ui.binding.LoadingFrameBinding
import app.model.operation.OperationFeesBundle
import app.balance.Balance
import app.contact.MagmaContact as Contact
import app.error.AppError
import app.error.ErrorType as TYPE
import e.a.a.b.e.send.SendRequest
import app.ui.info.InfoType
import app.ui.widget.CollapsingTitleListener
import app.util.rx.setupToolbar
import app.util.hide
import app.util.show
import app.util.observe
import app.util.handleResource
import app.util.formatAmount
import app.util.showError as showErrorMessage
import app.util.toInfoList
import by.kirich1409.viewbindingdelegate.viewBinding
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.data.model.error.InsufficientXTZ
import io.calvinor.smartwallet.data.model.error.InvalidAddressError
import io.calvinor.smartwallet.data.model.error.OperationInProgress
import io.calvinor.smartwallet.ui.base.info.InfoView
import io.calvinor.smartwallet.ui.custom.SectionConfirmationView

class SendConfirmationFragment : ViewModelFragment(R.layout.fragment_send_confirmation) {
    /**
     * Base layout from SendConfirmationBinder: root frame, footer loading frame and info view.
     */
    private val binding by viewBinding(SendConfirmationBinder())
    /**
     * Null until setupFullView first runs and again after onDestroyView; showLoading and
     * hideLoading fall back to the base footer while it is null.
     */
    var confirmViewBinding: FeeScrollBinding? = null

    lateinit var viewModel: SendViewModel
    /**
     * Optional; when present, its name fills the subtitle of the full layout.
     */
    private var contact: Contact? = null
    /**
     * Set in onAttach from ARGS_SEND_REQUEST and never cleared, so onViewCreated may assert it is
     * non-null.
     */
    private var request: SendRequest? = null
    var listener: SendConfirmationListener? = null
    /**
     * Host context when it implements InfoView.ActionCallbacks, otherwise null; passed to the info
     * view when an error is bound.
     */
    private var infoListener: InfoView.ActionCallbacks? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing bundle or request aborts with IllegalStateException; a missing contact just
        // leaves the field null.
        val args = arguments ?: throw IllegalStateException("Screen needs an ARGS_SEND_TO argument")
        this.request = args.getParcelable(ARGS_SEND_REQUEST) ?: throw IllegalStateException("Screen needs an ARGS_SEND_TO argument")
        args.getParcelable<Contact>(ARGS_SEND_CONTACT)?.let { this.contact = it }
        // The host must implement SendConfirmationListener, otherwise attach fails with
        // ClassCastException.
        listener = context as? SendConfirmationListener
            ?: throw ClassCastException("$context must implement SendConfirmationListener")
        infoListener = context as? InfoView.ActionCallbacks

        viewModel = ViewModelProvider(this, viewModelFactory).get(SendViewModel::class.java)
        // Computation results go to ResultObserver, ErrorObserver or RetryAction, depending on the
        // resource state handleResource sees.
        observe(viewModel.result) {
            handleResource(
                it,
                ResultObserver(this),
                ErrorObserver(this),
                RetryAction(this)
            )
        }
        // Send outcomes: a successful pair of hash and balance reaches the host through
        // ConfirmRequestObserver.
        observe(viewModel.balances) {
            handleResource(
                it,
                ConfirmRequestObserver(this),
                ConfirmErrorHandler(this),
                ConfirmResetAction(this)
            )
        }
    }

    override fun onCleanup() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Cannot be null here, because onAttach throws when the request is missing; the
        // computation restarts each time the view is created.
        val request = this.request!!
        viewModel.initComputation(request)
    }

    /**
     * Swaps the base info view for the full confirmation layout and builds its binding by hand.
     * Both ResultObserver and showErrorState call it, and removing the previous content container
     * first keeps repeated calls from stacking copies in rootView.
     */
    fun setupFullView() {
        hide(binding.infoView)
        confirmViewBinding?.let { binding.rootView.removeView(it.contentContainer) }
        val inflater = LayoutInflater.from(context)
        // It is inflated without being attached, so the returned view is the layout's own root,
        // which is cast to CoordinatorLayout below and then added explicitly.
        val include = inflater.inflate(R.layout.view_full_send_confirmation, binding.rootView, false)
        binding.rootView.addView(include)

        // Each required child is looked up by ID, and a missing one throws NullPointerException
        // naming the resource, as in SendConfirmationBinder.
        confirmViewBinding = FeeScrollBinding(include as CoordinatorLayout,
            include.findViewById<View>(R.id.app_bar_container).let {
                if (it == null) {
                    throw NullPointerException("Missing required view with ID: ".plus(include.resources.getResourceName(R.id.app_bar_container)))
                }
                CollapsingTitleBinding.bind(it)
            },
            include.findViewById<View>(R.id.button_container).let {
                if (it == null) {
                    throw NullPointerException("Missing required view with ID: ".plus(include.resources.getResourceName(R.id.button_container)))
                }
                ActionFrameBinding.bind(it)
            },
            include as CoordinatorLayout,
            include.findViewById<TextView>(R.id.recipient) ?: throw NullPointerException("Missing required view with ID: ".plus(include.resources.getResourceName(R.id.recipient))),
            include.findViewById<TextView>(R.id.recipient_title) ?: throw NullPointerException("Missing required view with ID: ".plus(include.resources.getResourceName(R.id.recipient_title))),
            include.findViewById<NestedScrollView>(R.id.scroll_view) ?: throw NullPointerException("Missing required view with ID: ".plus(include.resources.getResourceName(R.id.scroll_view))),
            include.findViewById<View>(R.id.sections_container).let { confirmationSectionBinding ->
                if (confirmationSectionBinding == null) {
                    throw NullPointerException("Missing required view with ID: ".plus(include.resources.getResourceName(R.id.sections_container)))
                }
                ConfirmationSectionsBinding(confirmationSectionBinding as ConstraintLayout,
                    confirmationSectionBinding.findViewById<SectionConfirmationView>(R.id.fees_section) ?: throw NullPointerException("Missing required view with ID: ".plus(confirmationSectionBinding.resources.getResourceName(R.id.fees_section))),
                    confirmationSectionBinding.findViewById<SectionConfirmationView>(R.id.send_section) ?: throw NullPointerException("Missing required view with ID: ".plus(confirmationSectionBinding.resources.getResourceName(R.id.send_section))),
                    confirmationSectionBinding.findViewById<SectionConfirmationView>(R.id.total_section)?: throw NullPointerException("Missing required view with ID: ".plus(confirmationSectionBinding.resources.getResourceName(R.id.total_section))))
            },
            include.findViewById<FrameLayout>(R.id.send_loading).let {
                if (it == null) {
                    throw NullPointerException("Missing required view with ID: ".plus(include.resources.getResourceName(R.id.send_loading)))
                }
                LoadingFrameBinding(it, it)
            })

        val toolbar = confirmViewBinding!!.appBarContainer.toolbar
        setupToolbar(toolbar, true)
        val title = getString(R.string.snd_confirmation_title)
        val expandedAppBarTitle = confirmViewBinding!!.appBarContainer.expandedTitle
        expandedAppBarTitle.text = title
        // Registers CollapsingTitleListener with both title views and the title text for app bar
        // offset changes.
        confirmViewBinding!!.appBarContainer.appBar.addOnOffsetChangedListener(CollapsingTitleListener(expandedAppBarTitle, confirmViewBinding!!.appBarContainer.toolbar, title))
        confirmViewBinding!!.buttonContainer.actionNext.setText(R.string.action_confirm)

        contact?.let {
            this.confirmViewBinding!!.subtitleView.text = getString(R.string.snd_address_contact_section, it.name)
        }
    }

    /**
     * Before the full layout exists, the base footer shows loading; afterwards the full layout's
     * loader shows and the confirm button is disabled so it cannot be pressed meanwhile.
     */
    fun showLoading() {
        confirmViewBinding?.let {
            show(it.loadingSection.loadingView)
            it.buttonContainer.actionNext.isEnabled = false
        } ?: let {
            show(binding.footerSection.loadingView)
        }
    }

    /**
     * Mirrors showLoading and re-enables the button; ErrorObserver calls it before handleError, so
     * showErrorState can still leave the button disabled.
     */
    fun hideLoading() {
        confirmViewBinding?.let {
            hide(it.loadingSection.loadingView)
            it.buttonContainer.actionNext.isEnabled = true
        } ?: let {
            hide(binding.footerSection.loadingView)
        }
    }

    /**
     * Hides the full content, if any, and reveals the info view used for error messages.
     */
    private fun showContent() {
        hide(confirmViewBinding?.contentContainer)
        show(binding.infoView)
    }

    /**
     * Known AppError types are shown in the info view, and anything else goes to showErrorState.
     * For example, TRANSFER wrapping InsufficientXTZ binds SEND_ERROR_INSUFFICIENT_XTZ with no
     * messages, while SEND_INVALID_AMOUNT binds the general type with the invalid-amount string.
     */
    fun handleError(error: Throwable) {
        if (error is AppError) {
            when (error.type) {
                TYPE.SEND_INVALID_AMOUNT -> {
                    showContent()
                    binding.infoView.bind(InfoType.SEND_GENERAL_ERROR,
                        infoListener,
                        getString(R.string.error_invalid_amount).toInfoList())
                }
                TYPE.TRANSFER -> {
                    val exception = error.exception
                    // Unrecognised transfer exceptions fall back to the general send error.
                    val type: InfoType = when (exception) {
                        is InvalidAddressError -> InfoType.SEND_ERROR_INVALID_ADDRESS
                        is InsufficientXTZ -> InfoType.SEND_ERROR_INSUFFICIENT_XTZ
                        is OperationInProgress -> InfoType.OPERATION_COUNTER
                        else -> InfoType.SEND_GENERAL_ERROR
                    }
                    showContent()
                    binding.infoView.bind(type, infoListener, null)
                }
                else -> showErrorState(error)
            }
        } else {
            showErrorState(error)
        }
    }

    /**
     * Builds the full layout so the requested amount and recipient stay visible, shows zero for
     * the currency value, disables the confirm button, then shows the error message.
     */
    private fun showErrorState(error: Throwable) {
        setupFullView()
        request?.let { request ->
            confirmViewBinding?.feeSection?.toSection?.setValues(request.amount.formatFor(request.token),
                0.0.formatAmount(viewModel.useCase.getCurrencyInfo()))
            confirmViewBinding?.recipient?.text = request.to
        }
        confirmViewBinding?.buttonContainer?.actionNext?.isEnabled = false

        showErrorMessage(error)
    }

    /**
     * Communicate the result to the Activity
     */
    interface SendConfirmationListener {
        /**
         * Receives the operation hash and balance after a successful send, via
         * ConfirmRequestObserver.
         */
        fun onSendConfirmed(balance: Balance<*>, operationHash: String)
        /**
         * Receives the fee bundle when the user taps the fee row.
         */
        fun onSendResult(fees: OperationFeesBundle)
    }

    override fun onDestroyView() {
        // Releases the info view's subscriptions before the view is torn down.
        binding.infoView.disposables.dispose()
        // Cleared so later loading calls use the base footer rather than the destroyed full
        // layout.
        confirmViewBinding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Argument keys: the request is required and the contact is optional.
         */
        const val ARGS_SEND_REQUEST = "arg.send.fields"
        const val ARGS_SEND_CONTACT = "arg.contact"
    }
}
