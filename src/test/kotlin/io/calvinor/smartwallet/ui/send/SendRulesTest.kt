package io.calvinor.smartwallet.ui.send

import android.content.Intent
import android.widget.TextView
import io.calvinor.smartwallet.host.Host
import io.calvinor.smartwallet.host.Services
import io.calvinor.smartwallet.host.Wallets
import io.calvinor.standin.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.math.BigInteger

@RunWith(RobolectricTestRunner::class)
class SendRulesTest {
    private lateinit var server: StandInServer
    private lateinit var host: Host

    @Before
    fun openSend() {
        server = Services.start()
        Wallets.restore()
        // As Navigator.openSend does from the balances (source 0, no token, no contact).
        val intent = Intent(RuntimeEnvironment.getApplication(), SendActivity::class.java).putExtra("arg.screen.source", 0)
        host = Host(File("target/test-screens/send-rules")).launch(SendActivity::class.java, intent)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aMalformedAddressIsRefused() {
        host.type("input_address", "tz1notAnAddress")
        host.findText("Invalid address")
        assertFalse(host.find("action_next").isEnabled)
    }

    @Test
    fun anAmountAboveTheBalanceIsRefusedAndMaxFillsTheBalance() {
        host.type("input_address", Wallets.BOB_ADDRESS).tap("action_next").waitFor { "XTZ" in host.texts() }
        host.tapText("XTZ").type("amount_field", "1500.5")
        host.findText("Insufficient funds")
        assertFalse(host.find("action_next").isEnabled)
        // Max puts the whole balance in the field
        host.tap("action_enter_max")
        assertEquals("1500.000000", (host.find("amount_field") as TextView).text.toString())
        assertTrue(host.find("action_next").isEnabled)
    }

    @Test
    fun aTransferTheNodeRejectsEndsOnTheErrorScreen() {
        host.type("input_address", Wallets.BOB_ADDRESS).tap("action_next").waitFor { "XTZ" in host.texts() }
        host.tapText("XTZ").type("amount_field", "10").tap("action_next").wait(2000)
        // Between the fee estimate and the confirmation, the account was emptied elsewhere.
        server.ledger.state.accounts[Wallets.ALICE_ADDRESS]!!.balance = BigInteger.valueOf(5_000_000)
        val bob = server.ledger.state.accounts[Wallets.BOB_ADDRESS]!!.balance
        host.tap("action_next").wait(3000)
        // The node's refusal is shown on the confirmation, whose Confirm is turned off; nothing moved.
        assertTrue(host.activity is SendActivity)
        assertFalse(host.find("action_next").isEnabled)
        assertEquals(bob, server.ledger.state.accounts[Wallets.BOB_ADDRESS]!!.balance)
    }
}
