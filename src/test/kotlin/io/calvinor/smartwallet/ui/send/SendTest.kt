package io.calvinor.smartwallet.ui.send

import app.main.nav.operations.types
import io.calvinor.smartwallet.host.Host
import io.calvinor.smartwallet.host.Services
import io.calvinor.smartwallet.host.Wallets
import io.calvinor.smartwallet.ui.LaunchActivity
import io.calvinor.smartwallet.ui.main.contact.edit.CAROL
import io.calvinor.smartwallet.ui.main.contact.edit.addContact
import io.calvinor.smartwallet.ui.main.contact.edit.startUnlocked
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
            // Back on Main, both refreshes the result starts have run: the history lists the send once, newest.
            host.tapText("Close").wait(3000).tap("nav_activity").waitFor { types(host).firstOrNull() == "Sent" }
            host.wait(2000)
            assertEquals(listOf("Sent", "Exchange"), types(host).take(2))
        } finally {
            server.stop()
        }
    }

    @Test
    fun continueWaitsForAnAddressAndASavedContactGoesOnToTheAsset() {
        val server = Services.start()
        try {
            Wallets.restore()
            val host = startUnlocked()
            addContact(host, "Carol", CAROL)
            host.tap("nav_balance").tap("action_send").wait(1000)
            // Nothing typed yet: Continue is off.
            assertFalse(host.find("action_next").isEnabled)
            assertTrue(host.tapText("Carol").waitFor { "Choose an asset" in host.texts() })
        } finally {
            server.stop()
        }
    }

    @Test
    fun theRecipientScreenShowsItsTitleOnce() {
        val server = Services.start()
        try {
            Wallets.restore()
            val host = startUnlocked()
            host.tap("action_send").wait(1000)
            assertEquals(1, host.texts().count { it == "Send to" })
        } finally {
            server.stop()
        }
    }
}
