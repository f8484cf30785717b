/*
 * Third step of the welcome launch animation: it fades the background out over 500 ms and hands
 * off to SafetyCheckRunnable at the end, while the create and import buttons fade in over the same
 * 500 ms.
 */
package app.welcome

import app.util.visible

class ShowButtonsAction(val logoStep:  ShowLogoAction): () -> Unit {
    override fun invoke() {
        // Launcher animations
        // - Fade out the background
        val activity = logoStep.activity
        activity.binding.launcherBackground
            .animate()
            .alpha(0f)
            .setDuration(500L)
            .withEndAction(SafetyCheckRunnable(this))
        // - Buttons fade in
        activity.binding.actionCreate.alpha = 0f
        // Alpha is set to zero before the buttons become visible so they fade in from transparent
        // instead of showing briefly at full opacity.
        activity.binding.actionImport.alpha = 0f
        activity.binding.actionCreate.visible()
        activity.binding.actionImport.visible()
        activity.binding.actionCreate.animate().alpha(1f).setDuration(500L)
        activity.binding.actionImport.animate().alpha(1f).setDuration(500L)
    }
}
