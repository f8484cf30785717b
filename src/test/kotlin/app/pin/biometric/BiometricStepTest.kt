/*
 * Follows onboarding from the PIN step to the biometric offer. A restored wallet has its stored
 * step set back to SET_PIN before launch. Both tests enter the same six-digit PIN twice, then wait
 * before reading the screen. The first declines the offer, then checks the success screen and that
 * the stored step is COMPLETE. The second accepts, enrols a fingerprint, relaunches, and checks
 * the lock screen's answer to an unknown finger and to the enrolled one.
 */
package app.pin.biometric

import app.onboarding.flow.FlowStep
import app.storage.prefs.AppPreferences
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.host.Host
import io.calvinor.smartwallet.host.Services
import io.calvinor.smartwallet.host.Wallets
import io.calvinor.smartwallet.ui.LaunchActivity
import io.calvinor.smartwallet.ui.main.MainActivity
import io.calvinor.smartwallet.ui.security.lock.AuthLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class BiometricStepTest {

    @Test
    fun afterThePinTheBiometricOfferCanBeDeclined() {
        val server = Services.start()
        try {
            // A wallet whose onboarding stopped before the PIN
            Wallets.restore()
            // Kept so that the step can be read back at the end through the same preferences.
            val prefs = AppPreferences(WeakReference(RuntimeEnvironment.getApplication()))
            prefs.setStep(FlowStep.SET_PIN)
            val host = Host(File("target/test-screens")).launch(LaunchActivity::class.java)
            host.tap("action_secondary")
            // The same PIN is typed twice, with action_next after each; wait(3000) comes before
            // the prompt is looked for.
            host.type("pin_input", "123456").tap("action_next").type("pin_input", "123456").tap("action_next").wait(3000)
            val app = RuntimeEnvironment.getApplication()
            assertTrue(host.texts().contains(app.getString(R.string.android_onb_biometric_prompt)))
            host.tapText(app.getString(R.string.onb_biometric_prompt_no))
            assertTrue(host.texts().contains(app.getString(R.string.info_onboarding_success_title)))
            // Declining the offer still completes onboarding.
            assertEquals(FlowStep.COMPLETE, prefs.currentStep())
        } finally {
            server.stop()
        }
    }

    @Test
    fun aFingerprintTakenInOnboardingUnlocksTheNextStart() {
        val server = Services.start()
        try {
            Wallets.restore()
            AppPreferences(WeakReference(RuntimeEnvironment.getApplication())).setStep(FlowStep.SET_PIN)
            val host = Host(File("target/test-screens")).launch(LaunchActivity::class.java)
            host.tap("action_secondary")
            host.type("pin_input", "123456").tap("action_next").type("pin_input", "123456").tap("action_next").wait(3000)
            val app = RuntimeEnvironment.getApplication()
            // Accepting the offer, then a short wait before the fingerprint is given.
            host.tapText(app.getString(R.string.android_onb_biometric_prompt_yes)).wait(500).fingerprint()
            assertTrue(host.texts().contains(app.getString(R.string.info_onboarding_success_title)))
            // Started again, the lock screen asks for the finger: an unknown one leaves it locked, the enrolled one opens Main.
            host.relaunch(LaunchActivity::class.java).wait(500)
            // An unknown finger leaves the app on AuthLoginActivity.
            host.fingerprint(known = false)
            assertTrue(host.activity is AuthLoginActivity)
            // The enrolled finger moves on to MainActivity.
            host.fingerprint()
            assertTrue(host.activity is MainActivity)
        } finally {
            server.stop()
        }
    }
}
