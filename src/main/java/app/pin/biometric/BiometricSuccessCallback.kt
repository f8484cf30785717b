/*
 * After biometric authentication succeeds, this tracks the capture screen if the fragment's weak
 * reference still holds its use case. It then enables biometric login in app preferences and
 * notifies the listener.
 */
package app.pin.biometric

import androidx.biometric.BiometricPrompt
import e.a.a.b.a.analytics.ScreenEvent

class BiometricSuccessCallback(private val fragment: BiometricInfoFragment) : ((BiometricPrompt.AuthenticationResult) -> Unit) {
    override fun invoke(p1: BiometricPrompt.AuthenticationResult) {
        fragment.useCaseWeakRef.get()?.trackScreen(ScreenEvent.ONB_BIOMETRIC_CAPTURE)
        fragment.viewModel.appPreferences.put("app.biometric_login.enabled", true)
        fragment.listener?.onBiometricSuccess()
    }
}
