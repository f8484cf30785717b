/*
 * Opens the main activity from the welcome screen when an activity result arrives, and tags the
 * launch with the WELCOME_LOGIN start destination.
 */
package app.welcome

import android.content.Intent
import app.activityresult.ActivityResult
import app.model.state.StartDestination
import io.calvinor.smartwallet.ui.main.MainActivity
import io.calvinor.smartwallet.ui.onboarding.WelcomeActivity

class StartMainActivityAction(private val activity: WelcomeActivity) : (ActivityResult) -> Unit {
    /**
     * The result is never read, so any result starts the launch.
     */
    override fun invoke(result: ActivityResult) {
        val entryPoint = StartDestination.WELCOME_LOGIN
        val intent = Intent(activity, MainActivity::class.java)
        // The destination is passed as its enum name under the key "arg.launch.source".
        intent.putExtra("arg.launch.source", entryPoint.name)
        // CLEAR_TASK together with NEW_TASK clears the existing task, so the welcome activity does
        // not stay on the back stack.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        activity.startActivity(intent, null)
    }

}
