/*
 * Checks the balances screen, driving the app through the host against a server that
 * Services.start starts for each test. Each test restores a wallet, launches LaunchActivity and
 * unlocks before reading the screen, and stops the server in finally so a failed assertion does
 * not leave it running. The first test changes the server's ledger directly and pulls to refresh,
 * then checks that the shown amounts follow. The second uses Bob's wallet to check the refresh
 * indicator.
 */
package app.balances

import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.calvinor.smartwallet.host.Host
import io.calvinor.smartwallet.host.Services
import io.calvinor.smartwallet.host.Wallets
import io.calvinor.smartwallet.ui.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.math.BigDecimal
import java.math.BigInteger

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BalancesTest {

    /**
     * Keeps only digits and dots, so "$4,500.00" parses as 4500.00. A label with two dots or no
     * digits would make BigDecimal throw.
     */
    private fun total(host: Host) =
        BigDecimal((host.find("total_balance_currency") as TextView).text.toString().replace(Regex("[^0-9.]"), ""))

    @Test
    fun balancesShowTheLedgerInTheLocalCurrencyAndRefreshShowsItsChanges() {
        val server = Services.start()
        try {
            Wallets.restore()
            val host = Host(File("target/test-screens")).launch(LaunchActivity::class.java)
            Wallets.unlock(host)
            // 1500 XTZ at $3 (30000 USD / 10000 XTZ per BTC), 0.05 tzBTC at its Dexter pool's price (10000 XTZ).
            assertTrue(host.texts().toString(), host.texts().containsAll(listOf("1,500", "$4,500.00", "tzBTC", "0.05", "$1,500.00", "USDtz")))
            // Kept as a number so the check after the refresh compares the change, not formatted
            // text.
            val before = total(host)

            // Adds 100000000 raw units to Alice's balance. The screen then goes from 1,500 to
            // 1,600 XTZ, so this is 100 XTZ, and at $3 each the XTZ value rises by $300 ($4,500.00
            // to $4,800.00).
            server.ledger.state.account(Wallets.ALICE_ADDRESS).balance += BigInteger("100000000")
            host.pull("swipe_refresh")
            assertTrue(host.texts().toString(), host.texts().containsAll(listOf("1,600", "$4,800.00")))
            // The total rises by exactly the XTZ change, 100 × $3 = 300, which also shows the
            // token values did not move across the refresh.
            assertEquals(before + BigDecimal(300), total(host))
        } finally {
            server.stop()
        }
    }

    /** Bob's wallet has no operations: its empty history ends the refresh, so the tab takes a pull again. */
    @Test
    fun aWalletWithNoOperationsEndsItsRefresh() {
        val server = Services.start()
        try {
            Wallets.restore(Wallets.BOB)
            val host = Host(File("target/test-screens")).launch(LaunchActivity::class.java)
            Wallets.unlock(host)
            val refresh = host.find("swipe_refresh") as SwipeRefreshLayout
            // Not refreshing before the pull and still not after it: the refresh the pull started
            // has already finished.
            assertFalse(refresh.isRefreshing)
            host.pull("swipe_refresh")
            assertFalse(refresh.isRefreshing)
        } finally {
            server.stop()
        }
    }
}
