package app.send.amount

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ViewSwitcher
import androidx.appcompat.widget.Toolbar
import app.util.hide
import app.util.show
import app.ui.widget.AppBarStateListener
import com.google.android.material.appbar.AppBarLayout
import io.calvinor.smartwallet.R

class ToolbarStateHandler(val fragment: RecipientFragment, val title: String) :
    (AppBarLayout, AppBarStateListener.AppBarState) -> Unit {

    override fun invoke(appBarLayout: AppBarLayout, state: AppBarStateListener.AppBarState) {
        // Branches on the enum's declaration order, so reordering AppBarState changes which branch
        // runs; ordinals above 1 do nothing.
        when (state.ordinal) {
            0 -> {
                fragment.view?.findViewById<FrameLayout>(R.id.expanded_title_layout).hide()
                // displayedChild 1 is the second switcher child, shown by tab position 1, where
                // the add-contact icons stay hidden.
                if (fragment.view!!.findViewById<ViewSwitcher>(R.id.switcher)!!.displayedChild == 1) {
                    fragment.view!!.findViewById<FrameLayout>(R.id.expanded_title_layout)!!
                        .findViewById<ImageView>(R.id.expanded_add_contact).hide()
                }
                fragment.view!!.findViewById<Toolbar>(R.id.toolbar)!!.title = title
                fragment.view?.findViewById<ImageView>(R.id.action_add_contact).show()
            }
            1 -> {
                fragment.view?.findViewById<FrameLayout>(R.id.expanded_title_layout).show()
                fragment.view!!.findViewById<Toolbar>(R.id.toolbar)!!.title = null
                if (fragment.view!!.findViewById<ViewSwitcher>(R.id.switcher)!!.displayedChild == 1) {
                    fragment.view?.findViewById<ImageView>(R.id.action_add_contact).hide()
                }
            }
        }
    }

}
