/*
 * Shows the PIN entry screen used to verify a PIN before it can be set up again. onAttach picks up
 * the host as a PinChangeListener and gets a PinVerifier view model, then onViewCreated builds the
 * toolbar, the continue button and the input. Text changes go through PinTextWatcher and throttled
 * button clicks go through PinConfirmClickHandler. Both read pinListener when they are called, so
 * they act only after onViewCreated assigns it. A confirmed, valid PIN ends in the host's
 * showPinSetup.
 */
package app.pincreate

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.activityresult.ViewModelFragment
import app.pin.lock.PinVerifier
import app.rx.extensions.*
import app.util.rx.*
import app.util.addTo
import app.util.rx.setTitleText as setAppBarTitle
import app.util.throttleClicks
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.button.MaterialButton
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.databinding.FragmentPinCreateBinding
import java.lang.ref.WeakReference
import app.util.hideView
import app.util.showSnackbar

class PinVerifyFragment : ViewModelFragment(R.layout.fragment_pin_create) {

    interface PinChangeListener {
        fun showPinSetup()
    }

    val binding by viewBinding(FragmentPinCreateBinding::bind)

    lateinit var pinViewModel: PinVerifier

    var pinListener: PinInputCallbacks? = null

    var callbacks: PinChangeListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host context does not implement PinChangeListener. In that case
        // a verified PIN has no effect.
        callbacks = context as? PinChangeListener
        // onAttach runs before onViewCreated, so this lateinit is set by the time the listener
        // below captures it.
        pinViewModel = ViewModelProvider(this, viewModelFactory).get(PinVerifier::class.java)
    }

    override fun onCleanup() { }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar(binding.appBarContainer.toolbar, isBackVisible = true)
        binding.appBarContainer.setAppBarTitle(getString(R.string.set_change_pin_verify_title))
        binding.detailView.hideView()
        layoutListener = setupNextButton(binding.buttonContainer.actionNext)
        binding.buttonContainer.actionNext.setText(R.string.action_continue)

        // The keyboard request is posted to the input view's queue with a 50 ms delay instead of
        // being made directly during view creation.
        binding.pinContainer.pinInput.postDelayed({
            binding.pinContainer.pinInput.showKeyboard()
        }, 50)

        // Both the watcher and the click handler use a safe call on pinListener, so input that
        // arrives before the assignment below is dropped.
        binding.pinContainer.pinInput.addTextChangedListener(PinTextWatcher(this))

        // The click subscription is added to disposables, so it is disposed together with the
        // fragment's other subscriptions.
        binding.buttonContainer.actionNext.throttleClicks()
            .subscribe(PinConfirmClickHandler(this)).addTo(disposables)

        pinListener = object : PinInputCallbacks {
            override val viewModelRef: PinVerifier = pinViewModel
            override val buttonRef: WeakReference<MaterialButton> =
                WeakReference(binding.buttonContainer.actionNext)
            override val errorView: WeakReference<TextView> =
                WeakReference(binding.pinContainer.errorText)
            // The message is resolved once, when the listener is built, rather than on each failed
            // attempt.
            override val errorMessage: String = getString(R.string.error_invalid_pin)

            // A verified PIN notifies the host listener; otherwise the button is enabled for the
            // next try.
            override fun setNextEnabled(enable: Boolean) {
                if (enable) {
                    callbacks?.showPinSetup()
                } else {
                    buttonRef.get()?.isEnabled = true
                }
            }

            // Joins the two strings with a single space for the snackbar. Clearing the field
            // afterwards fires PinTextWatcher, which passes the empty string to onPinChanged.
            override fun showPinError() {
                val message = getString(R.string.error_generic) +
                    " " + getString(R.string.error_try_again)
                binding.root.showSnackbar(message)
                binding.pinContainer.pinInput.setText("")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
