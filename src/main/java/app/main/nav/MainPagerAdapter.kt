/*
 * Supplies the five fragments of the main pager by position, in the order the bottom navigation
 * listener relies on when it selects pages.
 */
package app.main.nav

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.balances.BalancesFragment
import app.exchange.amount.ExchangeAmountFragment
import app.main.nav.operations.OperationListFragment
import app.settings.SettingsFragment
import app.ui.contact.list.ContactListFragment

class MainPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int {
        // Keep this in step with the branches of createFragment and the page indexes used by the
        // navigation listener.
        return 5
    }

    /**
     * Any position outside 0 to 3, including 4, falls through to the settings page.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> BalancesFragment()
        1 -> ExchangeAmountFragment()
        2 -> ContactListFragment()
        3 -> OperationListFragment()
        else -> SettingsFragment()
    }

    companion object
}
