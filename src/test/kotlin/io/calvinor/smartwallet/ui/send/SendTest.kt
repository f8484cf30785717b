package io.calvinor.smartwallet.ui.send

import io.calvinor.smartwallet.host.Host
import io.calvinor.smartwallet.host.Services
import io.calvinor.smartwallet.host.Wallets
import io.calvinor.smartwallet.ui.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.math.BigInteger

@RunWith(RobolectricTestRunner::class)
class SendTest {

    @Test
    fun aliceSendsXtzToBob() {
        val server = Services.start()
        try {
            Wallets.restore()
            val bob = server.ledger.state.accounts[Wallets.BOB_ADDRESS]!!.balance
            val host = Host(File("target/test-screens/send")).launch(LaunchActivity::class.java)
            Wallets.unlock(host).wait(2000)
            host.tap("action_send").type("input_address", Wallets.BOB_ADDRESS).tap("action_next")
            host.wait(2000)
            host.tapText("XTZ").type("amount_field", "1.5").tap("action_next")
            host.wait(2000)
            // The confirmation shows the fee of the node's simulation; Confirm sends.
            host.findText("Fees")
            host.tap("action_next")
            host.wait(3000)
            // The stand-in's ledger has applied the signed transfer.
            assertEquals(bob + BigInteger.valueOf(1_500_000), server.ledger.state.accounts[Wallets.BOB_ADDRESS]!!.balance)
        } finally {
            server.stop()
        }
    }
}
