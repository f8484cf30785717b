package app.main.nav

import app.activityresult.ActivityResult
import io.calvinor.smartwallet.ui.main.MainActivity

/**
 * Switches the main screen to the tab sent back with an operation result.
 */
class MainActivityResultHandler(val activity: MainActivity) :
    (ActivityResult) -> Unit {

    fun handleActivityResult(activityResult: ActivityResult) {
        val data = activityResult.data
        if (data != null) {
            // -1 marks a result that carries no tab. The current tab is then kept.
            val tab = data.getIntExtra("arg.operation.result.tab", -1)
            if (tab != -1) {
                activity.selectNavItem(tab)
            }
        }
    }


    /**
     * Lets this handler be passed wherever an (ActivityResult) -> Unit callback is expected.
     */
    override fun invoke(activityResult: ActivityResult) {
        handleActivityResult(activityResult)
    }

}
