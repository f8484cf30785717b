/*
 * Drives the two-step PIN creation screen: the user types a PIN, confirms it, and the host is told
 * once the view model reports it saved. Input from the text watcher, the editor action and the
 * Next button flows into validatePin and submitPin, which call the view model. Its state stream
 * returns through renderStep, which swaps titles, clears the field and toggles the button. The
 * "arg.screen.source" argument picks the title set and is copied into the view model so its later
 * states carry the same number.
 */
package app.pin

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import io.calvinor.smartwallet.R
import app.activityresult.BackPressHandler
import app.activityresult.ViewModelFragment
import e.a.a.b.a.analytics.ScreenEvent
import io.calvinor.smartwallet.databinding.FragmentPinCreateBinding
import app.model.Resource
import app.util.addTo
import app.util.defaultDelayedClicks
import app.util.hide
import app.util.makeInvisible
import app.util.observe
import app.util.renderAll
import app.util.rx.setTitleText as setAppBarTitle
import app.util.show
import app.util.showError
import app.util.rx.BackAction
import app.util.rx.createButtonListener
import app.util.rx.hideKeyboard
import app.util.rx.ToolbarHelper
import app.util.rx.setupToolbar
import app.util.rx.showKeyboard
import by.kirich1409.viewbindingdelegate.viewBinding

class PinCreateFragment : ViewModelFragment(R.layout.fragment_pin_create), BackPressHandler {

    /**
     * Host callback; onAttach fails unless the attaching context implements it.
     */
    interface PinCreateListener {
        fun onPinCreated()
    }

    /**
     * The factory calls requireView, so binding can only be read while the fragment's view exists.
     */
    private val bindingDelegate = viewBinding(FragmentBindingFactory())
    val binding: FragmentPinCreateBinding by bindingDelegate

    /**
     * Overwritten in onAttach; newInstance passes 0, and a missing key also reads as 0.
     */
    private var screenSource: Int = 1
    var listener: PinCreateListener? = null
    lateinit var viewModel: PinCreateViewModel

    /**
     * Arguments and the listener are checked first, and a missing one throws, before the view
     * model is created and observed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (arguments == null) throw IllegalStateException("Screen needs an ARG_SOURCE argument")

        screenSource = requireArguments().getInt("arg.screen.source")

        listener = context as? PinCreateListener
                ?: throw ClassCastException("$context must implement PinCreateListener")

        viewModel = ViewModelProvider(this, viewModelFactory).get(PinCreateViewModel::class.java).also {
            // From here on, every state the view model emits is drawn by renderStep.
            observe(it.steps) { state ->
                renderStep(state)
            }
        }
    }

    /**
     * Renders Retry(screenSource) itself as the first state, then wires the button, editor action
     * and text watcher and asks for the keyboard. Last, it copies screenSource into viewModel.step
     * so the Lockout and Retry states the view model builds pick matching titles.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        //
        // App Bar Section
        //
        val toolbar = binding.appBarContainer.toolbar

        setupToolbar(toolbar, false)

        //
        // Pin Prompt screen
        //
        renderStep(Resource.Success<PinState>(PinState.Retry(screenSource)))

        //
        // Button Section
        //
        layoutListener = createButtonListener(binding.buttonContainer.actionNext)

        binding.buttonContainer.actionNext.setText(R.string.action_continue)

        // Each emitted click reaches submitPin through NextClickConsumer; the subscription is
        // added to disposables.
        binding.buttonContainer.actionNext.defaultDelayedClicks(500)
            .subscribe(NextClickConsumer(this))
            .addTo(disposables)

        //
        // Gesture and Text Listeners
        //
        binding.pinContainer.pinInput.setOnEditorActionListener(PinEditorActionListener(this))
        binding.pinContainer.pinInput.addTextChangedListener(PinTextWatcher(this))

        // The keyboard request is posted to the input with a 50 ms delay instead of running inside
        // onViewCreated.
        binding.pinContainer.pinInput.postDelayed({ binding.pinContainer.pinInput.showKeyboard() }, 50L)

        // Track initial state
        viewModel.step = screenSource
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCleanup() {}

    /**
     * True only on the confirmation step, where the view model returns to PIN entry; otherwise
     * false, leaving back handling to the host.
     */
    override fun consumeBackPress(): Boolean = viewModel.goBack()

    /**
     * Triggered when the user enters a valid PIN and hits submit.
     */
    fun submitPin() {
        // Sends the raw field text without revalidating; the button path relies on validatePin
        // having enabled Next.
        viewModel.registerNewPin(binding.pinContainer.pinInput.text.toString())
    }

    /**
     * Validates PIN as it's entered.
     *
     * When entering the confirmation PIN, this implementations also validates both PINs match, otherwise error is shown.
     *
     * @return true if the PIN is valid. False if the PIN is not deemed valid yet (and it shouldn't set it)
     */
    fun validatePin(value: String): Boolean {

        // With first PIN "1234" on the confirmation step: "12" is a matching prefix, so no error
        // shows but Next stays disabled; "13" shows the confirm error; "1234" passes and enables
        // Next. On entry, any 4 to 6 characters pass.
        when {
            viewModel.hasValidPin(value) -> {
                binding.pinContainer.pinInputLayout.error = null
                binding.pinContainer.errorText.hide()

                binding.buttonContainer.actionNext.isEnabled = true
                return true
            }
            else -> {
                binding.pinContainer.errorText.text =
                    if (viewModel.isConfirmationStep() && !viewModel.hasValidConfirmPin(value)) {
                        // A one-space error puts the input layout into its error state, while the
                        // readable message goes to errorText.
                        binding.pinContainer.pinInputLayout.error = " "
                        binding.pinContainer.errorText.show()
                        getString(R.string.onb_pin_error_confirm)

                    } else {
                        binding.pinContainer.pinInputLayout.error = null
                        binding.pinContainer.errorText.hide()
                        null
                    }
                binding.buttonContainer.actionNext.isEnabled = false
                return false
            }
        }
    }

    fun renderStep(state: Resource<PinState>) {
        // Success, error and loading states each go to the matching lambda below.
        state.renderAll(
            onSuccess = { pinState ->
                when (pinState) {
                    is PinState.Retry -> {
                        // Attempts 1 selects the change-PIN title with a back button; any other
                        // value, such as 0 from newInstance, gives the tracked onboarding prompt
                        // without one.
                        if (pinState.attempts == 1) {
                            applyToolbarTitle(getString(R.string.set_change_pin_enter_new), true)
                        } else {
                            // If the weak reference has been cleared, tracking is skipped.
                            useCaseWeakRef.get()?.trackScreen(ScreenEvent.ONB_PIN_PROMPT)
                            applyToolbarTitle(getString(R.string.onb_pin_prompt_title), false)
                        }

                        binding.detailView.show()
                        // Clearing fires PinTextWatcher, so validatePin("") disables Next for the
                        // fresh entry.
                        binding.pinContainer.pinInput.text?.clear()
                    }
                    is PinState.Lockout -> {
                        // The same scheme applies on confirmation: 1 picks the change-PIN confirm
                        // title, and other values give the tracked onboarding title. Both show a
                        // back button so goBack can return to entry.
                        if (pinState.remainingSeconds == 1) {
                            applyToolbarTitle(getString(R.string.set_change_pin_enter_confirm), true)
                        } else {
                            useCaseWeakRef.get()?.trackScreen(ScreenEvent.ONB_PIN_CONFIRM)
                            applyToolbarTitle(getString(R.string.onb_pin_confirm_title), true)
                        }

                        binding.detailView.makeInvisible()
                        // Here validatePin("") passes the prefix check, so no error shows, but
                        // Next stays disabled until the PIN matches.
                        binding.pinContainer.pinInput.text?.clear()
                    }
                    // Idle follows a successful save: loading is cleared, Next is re-enabled and
                    // the host is notified.
                    PinState.Idle -> {
                        binding.pinContainer.pinInput.hideKeyboard()
                        binding.loading.root.hide()

                        binding.buttonContainer.actionNext.isEnabled = true

                        // New Pin saved
                        listener?.onPinCreated()
                    }
                }
            },
            onError = { throwable ->
                showError(throwable)
            },
            onLoading = {
                binding.loading.root.show()
                binding.buttonContainer.actionNext.isEnabled = false
            }
        )
    }

    companion object {

        /**
         * Source 0 selects the onboarding titles in renderStep.
         */
        fun newInstance() = PinCreateFragment().apply {
            arguments = Bundle().apply { putInt("arg.screen.source", 0) }
        }

        /**
         * Initialize Toolbar display.
         *
         * @param title Title to set in toolbar
         * @param withBackButton Flag for back button display.
         */
        fun PinCreateFragment.applyToolbarTitle(title: String, withBackButton: Boolean) {
            // The host activity must be an AppCompatActivity or this cast throws. The toolbar is
            // set up again on each title change so the back button matches the step.
            ToolbarHelper.setupToolbar(activity as AppCompatActivity,
                binding.appBarContainer.toolbar,
                withBackButton,
                BackAction(this)
            )
            binding.appBarContainer.setAppBarTitle(title)
        }

    }
}
