/*
 * Relaunches the app at LaunchActivity from the host activity of the unpair action's fragment. It
 * does nothing once that fragment is detached.
 */
package app.settings

import android.content.Intent
import io.calvinor.smartwallet.ui.LaunchActivity

class RestartAppAction(private val parentAction: UnpairWalletAction) : () -> Unit {
    override fun invoke() {
        parentAction.fragment.activity?.also { context ->
            val intent = Intent(context, LaunchActivity::class.java)
                .apply {
                    // CLEAR_TASK together with NEW_TASK clears the current task, so LaunchActivity
                    // starts as its only activity.
                    this.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
            context.startActivity(intent)
        }
    }
}
