package app.pincreate

import android.widget.TextView
import app.pin.lock.PinVerifier
import app.rx.extensions.*
import com.google.android.material.button.MaterialButton
import java.lang.ref.WeakReference
import app.util.hide
import app.util.show

/**
 * Default PIN handling shared through the interface. Implementers supply the verifier, the views
 * and what enabling means.
 */
interface PinInputCallbacks {
    val viewModelRef: PinVerifier
    val buttonRef: WeakReference<MaterialButton>
    val errorView: WeakReference<TextView>
    val errorMessage: String

    fun setNextEnabled(enable: Boolean)
    fun showPinError()

    /**
     * When the PIN text has been changed. (Without any filter).
     */
    fun onPinChanged(inputPin: String) {
        val oldDigits = viewModelRef.pinDigits
        viewModelRef.updatePinDigit(inputPin)
        // Read after the update, so it reflects the verifier's stored digits rather than inputPin.
        val newLength = viewModelRef.pinDigits.length
        // Check if a digit has been removed or added (not announcing pin length to the UI...)
        if (oldDigits.length != newLength && newLength != PinVerifier.PIN_LENGTH.toInt()) {
            // Reaching exactly PIN_LENGTH leaves the error and button untouched. Only confirmation
            // decides validity.
            hideErrorAndSetNextEnabled(false)
        }
    }

    /**
     * Invoked when the user has finally confirmed the PIN number with the "next" button.
     */
    fun onPinConfirmed(pin: String) {
        // The Boolean from updatePinDigit alone decides whether the PIN is accepted.
        if (viewModelRef.updatePinDigit(pin)) {
            hideErrorAndSetNextEnabled(true)
        } else {
            val message = errorMessage
            errorView.get()?.text = message
            errorView.get()?.show()
            // Don't "shake" if we are typing the digits, only when the user confirmed.
            errorView.get()?.shakeAnimation()
            setNextEnabled(false)
        }
    }

    private fun hideErrorAndSetNextEnabled(enabled: Boolean) {
        errorView.get()?.hide()
        setNextEnabled(enabled)
    }
}
