/*
 * Maps bottom navigation selections to pages of the main activity's pager and to a matching
 * background. Each menu id picks a fixed page index, which has to line up with the position order
 * in MainPagerAdapter (balance 0, exchange 1, contacts 2, activity 3, settings 4). It then swaps
 * the container background, with only the balance tab using the rich drawable.
 */
package app.main.nav

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.ui.main.MainActivity

class BottomNavigationListener(
    private val activity: MainActivity
) : BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_balance -> {
                // The false argument jumps straight to the page without a smooth scroll animation.
                activity.binding.pager.setCurrentItem(
                    0,
                    false
                )
                activity.binding.container.setBackgroundResource(R.drawable.background_rich_soft)
            }
            R.id.nav_contacts -> {
                activity.binding.pager.setCurrentItem(
                    2,
                    false
                )
                activity.binding.container.setBackgroundResource(R.drawable.background_gradient)
            }
            R.id.nav_settings -> {
                activity.binding.pager.setCurrentItem(
                    4,
                    false
                )
                activity.binding.container.setBackgroundResource(R.drawable.background_gradient)
            }
            R.id.nav_exchange -> {
                activity.binding.pager.setCurrentItem(
                    1,
                    false
                )
                activity.binding.container.setBackgroundResource(R.drawable.background_gradient)
            }
            R.id.nav_activity -> {
                activity.binding.pager.setCurrentItem(
                    3,
                    false
                )
                activity.binding.container.setBackgroundResource(R.drawable.background_gradient)
            }
        }
        // Returning true lets the navigation view mark the item as selected, even for ids that no
        // branch above handles.
        return true
    }
}
