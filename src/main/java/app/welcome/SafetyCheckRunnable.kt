/*
 * Runs when the welcome background fade-out ends: it hides the background view and asks the
 * activity's safety-checker updater to check the security provider.
 */
package app.welcome

import app.util.gone
import io.calvinor.smartwallet.ui.onboarding.WelcomeActivity

class SafetyCheckRunnable(private val showStep: ShowButtonsAction) : Runnable {
    override fun run() {
        val activity: WelcomeActivity = showStep.logoStep.activity
        activity.binding.launcherBackground.gone()
        // The updater is nullable, and when it is null no check starts.
        activity.safetyChecker.updater?.checkProvider()
    }
}
