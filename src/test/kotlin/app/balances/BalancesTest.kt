package app.balances

import io.calvinor.smartwallet.host.Host
import io.calvinor.smartwallet.host.Services
import io.calvinor.smartwallet.host.Wallets
import io.calvinor.smartwallet.ui.LaunchActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.math.BigInteger

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BalancesTest {

    @Test
    fun balancesShowTheLedgerInTheLocalCurrencyAndRefreshShowsItsChanges() {
        val server = Services.start()
        try {
            Wallets.restore()
            val host = Host(File("target/test-screens")).launch(LaunchActivity::class.java)
            Wallets.unlock(host)
            // 1500 XTZ at $3 (30000 USD / 10000 XTZ per BTC), 0.05 tzBTC and 250 USDtz at their Dexter pool prices.
            val texts = host.texts()
            assertTrue(texts.toString(), texts.containsAll(listOf("1,500", "$4,500.00", "$6,250.00", "tzBTC", "0.05", "$1,500.00", "USDtz", "250")))

            server.ledger.state.account(Wallets.ALICE_ADDRESS).balance += BigInteger("100000000")
            host.pull("swipe_refresh")
            assertTrue(host.texts().toString(), host.texts().containsAll(listOf("1,600", "$4,800.00", "$6,550.00")))
        } finally {
            server.stop()
        }
    }
}
