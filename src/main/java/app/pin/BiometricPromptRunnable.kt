/*
 * Runnable that opens the biometric prompt with info built from the activity, but only while that
 * activity is still alive.
 */
package app.pin

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import app.util.buildPromptInfo

class BiometricPromptRunnable(private val activity: FragmentActivity?,
                              private val prompt: BiometricPrompt) : Runnable {

    override fun run() {
        // A null activity does nothing, and so does one that is finishing or destroyed.
        activity?.let { fragmentActivity ->
            if (!fragmentActivity.isFinishing && !fragmentActivity.isDestroyed) {
                prompt.authenticate(buildPromptInfo(fragmentActivity))
            }
        }
    }
}
