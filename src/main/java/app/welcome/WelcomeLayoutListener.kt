/*
 * Starts the welcome launch animation once the container is first laid out. The background fades
 * in over 500 ms. At the same time the logo fades in over 900 ms while it moves from one guideline
 * to another. The logo's end action runs ShowLogoAction, which leads on to ShowButtonsAction and
 * then SafetyCheckRunnable.
 */
package app.welcome

import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import app.util.visible
import io.calvinor.smartwallet.ui.onboarding.WelcomeActivity

class WelcomeLayoutListener(private val activity: WelcomeActivity) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // The listener is removed first so the animation runs only on the first layout pass and
        // not on every later one.
        activity.binding.welcomeContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Launcher animations
        // - Step 1. Fading the background in
        activity.binding.launcherBackground.alpha = 0f
        activity.binding.launcherBackground.visible()
        activity.binding.launcherBackground
            .animate()
            .alpha(1f)
            .setDuration(500L)
            .setInterpolator(AccelerateInterpolator())
        val logoStep = ShowLogoAction(activity)
        // - Step 2. Logo fades in and moves from one guideline to the other
        activity.binding.logoImage.alpha = 0f
        // Guideline positions only hold once layout is finished, so this runs inside the
        // global-layout callback.
        activity.binding.logoImage.y = activity.binding.guideline.top.toFloat()
        activity.binding.logoImage.visible()
        activity.binding.logoImage
            .animate()
            .alpha(1f)
            .y(activity.binding.guidelineUp.bottom.toFloat())
            .setDuration(900L)
            .setInterpolator(DecelerateInterpolator())
            .withEndAction(InvokeRunnable(logoStep))
    }
}
