package app.util.rx

import android.app.Activity
import android.view.View

/**
 * Toolbar navigation click of an activity: the same as its back key.
 */
class ToolbarNavigationListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
