/*
 * Runnable that opens the given biometric prompt, built from the activity, when run, unless the
 * fragment is already being removed.
 */
package app.pin

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.util.buildPromptInfo

class BiometricAuthRunnable(
        private val prompt: BiometricPrompt,
        private val activity: FragmentActivity,
        private val fragment: Fragment,
        private val onSuccess: (BiometricPrompt.AuthenticationResult) -> Unit,
        private val onError: (Int, CharSequence) -> Unit,
        private val onCancel: () -> Unit
) : Runnable {

    override fun run() {
        // A fragment on its way out gets no prompt, so this check must stay before authenticate.
        if (!fragment.isRemoving) {
            prompt.authenticate(buildPromptInfo(activity))
        }
    }
}
