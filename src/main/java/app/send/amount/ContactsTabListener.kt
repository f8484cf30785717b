/*
 * Reacts to tab changes on the recipient screen. Tab 0 flips the switcher back and shows an
 * add-contact icon. Tab 1 clears the address input, flips the switcher forward and hides that
 * icon. Which icon is touched depends on whether the app bar's expanded title layout is shown: if
 * so, the expanded icon; otherwise, the toolbar action. The selected tab's label turns bold, and
 * an unselected one returns to normal weight.
 */
package app.send.amount

import android.graphics.Typeface
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewSwitcher
import app.util.hide
import app.rx.isShown
import app.util.show
import app.rx.showWithAnimation
import app.util.rx.ToolbarHelper
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.ui.custom.IconClearEditText

class ContactsTabListener(val fragment: RecipientFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {
        // Nothing to do here
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.view?.let {
            // Resets every TextView child of the tab view to normal weight; the return at the
            // final index leaves onTabUnselected once the walk ends.
            for (j in 0..it.childCount) {
                val nextChild = it.getChildAt(j)
                if (nextChild is TextView) {
                    nextChild.setTypeface(null, Typeface.NORMAL)
                }
                if (j == it.childCount) {
                    return
                }
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab?.position == 0) {
            // showPrevious undoes the showNext done for tab 1, bringing the switcher back to its
            // earlier page.
            fragment.view!!.findViewById<ViewSwitcher>(R.id.switcher)!!.showPrevious()
            // The button container is visible only while tab 1 is selected.
            fragment.view?.findViewById<FrameLayout>(R.id.button_container).hide()
            if (fragment.view!!.findViewById<AppBarLayout>(R.id.app_bar)!!
                    .findViewById<FrameLayout?>(R.id.expanded_title_layout).isShown()
            ) {
                fragment.view!!.findViewById<AppBarLayout>(R.id.app_bar)!!
                    .findViewById<FrameLayout>(R.id.expanded_title_layout)!!
                    .findViewById<ImageView>(R.id.expanded_add_contact)!!.showWithAnimation()
            } else {
                fragment.view!!.findViewById<AppBarLayout>(R.id.app_bar)!!
                    .findViewById<ImageView>(R.id.action_add_contact).show()
            }
        }
        if (tab?.position == 1) {
            // The address input is cleared each time tab 1 is chosen, before the switcher moves
            // forward.
            ToolbarHelper.clearInput(fragment.view?.findViewById<IconClearEditText>(R.id.input_address))
            fragment.view!!.findViewById<ViewSwitcher>(R.id.switcher)!!.showNext()
            fragment.view?.findViewById<FrameLayout>(R.id.button_container).show()
            // The same expanded-or-toolbar check as for tab 0 decides which add-contact icon gets
            // hidden.
            if (fragment.view!!.findViewById<AppBarLayout>(R.id.app_bar)!!
                    .findViewById<FrameLayout?>(R.id.expanded_title_layout).isShown()
            ) {
                fragment.view!!.findViewById<AppBarLayout>(R.id.app_bar)!!
                    .findViewById<FrameLayout>(R.id.expanded_title_layout)!!
                    .findViewById<ImageView>(R.id.expanded_add_contact).hide()
            } else {
                fragment.view!!.findViewById<AppBarLayout>(R.id.app_bar)!!
                    .findViewById<ImageView>(R.id.action_add_contact).hide()
            }
        }
        // Bolds the selected tab's TextView labels; this return ends onTabSelected after both
        // position branches have already run.
        tab?.view?.let {
            for (j in 0..it.childCount) {
                val nextChild = it.getChildAt(j)
                if (nextChild is TextView) {
                    nextChild.setTypeface(null, Typeface.BOLD)
                }
                if (j == it.childCount) {
                    return
                }
            }
        }
    }
}
