package app.welcome

import android.view.animation.AccelerateInterpolator
import io.calvinor.smartwallet.ui.onboarding.WelcomeActivity

class ShowLogoAction(val activity: WelcomeActivity) : () -> Unit {

    /**
     * The logo layout fades out over 400 ms, then ShowButtonsAction runs, and that step later
     * triggers the provider check.
     */
    override fun invoke() {
        //Show buttons
        val showStep = ShowButtonsAction(this)
        // Launcher animations
        // - Fade out the logo layout, then show the buttons
        activity.binding.logoLayout.animate()
            .alpha(0f)
            .setDuration(400L)
            .setInterpolator(AccelerateInterpolator())
            .withEndAction(InvokeLater(showStep))
    }
}
