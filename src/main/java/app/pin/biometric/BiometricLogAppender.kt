/*
 * Handles a biometric prompt error. User cancellation and the negative button are ignored, and any
 * other error code shows its message in a snackbar on the fragment's view.
 */
package app.pin.biometric

import androidx.biometric.BiometricPrompt
import app.util.showSnackbar

class BiometricLogAppender(private val fragment: BiometricInfoFragment) : ((Int, CharSequence) -> Unit) {
    override fun invoke(p1: Int, message: CharSequence) {
        when (p1) {
            BiometricPrompt.ERROR_USER_CANCELED, BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                // Nothing
            }
            else -> fragment.view.showSnackbar(message.toString())
        }
    }
}
