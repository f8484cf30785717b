/*
 * Checks that a restored, unlocked wallet opens on MainActivity. It also checks that each of the
 * five navigation items selects its pager page and has its fragment added. The expected page index
 * of each item is its position in the tabs list.
 */
package io.calvinor.smartwallet.ui.main

import app.balances.BalancesFragment
import app.exchange.amount.ExchangeAmountFragment
import app.main.nav.operations.OperationListFragment
import app.settings.SettingsFragment
import app.ui.contact.list.ContactListFragment
import io.calvinor.smartwallet.host.Host
import io.calvinor.smartwallet.host.Services
import io.calvinor.smartwallet.host.Wallets
import io.calvinor.smartwallet.ui.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainTest {

    @Test
    fun aRestoredWalletStartsOnTheMainScreenWithItsFiveTabs() {
        val server = Services.start()
        try {
            Wallets.restore()
            val host = Host(File("target/test-screens")).launch(LaunchActivity::class.java)
            Wallets.unlock(host)
            val main = host.activity as MainActivity
            val tabs = listOf(
                "nav_balance" to BalancesFragment::class.java, "nav_exchange" to ExchangeAmountFragment::class.java,
                "nav_contacts" to ContactListFragment::class.java, "nav_activity" to OperationListFragment::class.java,
                "nav_settings" to SettingsFragment::class.java
            )
            // Walks the tabs from last to first, so each tap moves the pager away from the page
            // the previous check left it on. The tab id passed as the message names the tab whose
            // fragment is missing.
            for ((index, tab) in tabs.withIndex().reversed()) {
                host.tap(tab.first)
                assertEquals(index, main.binding.pager.currentItem)
                assertTrue(tab.first, main.supportFragmentManager.fragments.any { tab.second.isInstance(it) && it.isAdded })
            }
        } finally {
            server.stop()
        }
    }
}
