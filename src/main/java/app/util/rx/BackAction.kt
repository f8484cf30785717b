package app.util.rx

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Toolbar navigation click of a fragment: the same as the back key of its activity.
 */
class BackAction(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.activity?.onBackPressed()
    }
}
