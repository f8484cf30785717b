/*
 * Adapts BiometricPrompt callbacks to three lambdas, so callers pass handlers instead of
 * subclassing.
 */
package app.pin

import androidx.biometric.BiometricPrompt

class PromptCallback(private val errorHandler: (Int, CharSequence) -> Unit,
                     private val successHandler: (BiometricPrompt.AuthenticationResult) -> Unit,
                     private val failedHandler: () -> Unit) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        errorHandler(errorCode, errString)
    }

    /**
     * BiometricPrompt reports a rejected attempt here while the prompt stays open, separately from
     * errors that end it.
     */
    override fun onAuthenticationFailed() {
        failedHandler()
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        successHandler(result)
    }
}
