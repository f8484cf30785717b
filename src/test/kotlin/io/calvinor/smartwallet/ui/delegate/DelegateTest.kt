package io.calvinor.smartwallet.ui.delegate

import io.calvinor.smartwallet.host.Host
import io.calvinor.smartwallet.host.Services
import io.calvinor.smartwallet.host.Wallets
import io.calvinor.smartwallet.ui.LaunchActivity
import io.calvinor.standin.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.widget.TextView
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DelegateTest {

    private lateinit var server: StandInServer
    private val host = Host(File("target/test-screens/delegate"))

    @Before
    fun start() {
        server = Services.start()
    }

    @After
    fun stop() = server.stop()

    /** Main, then the Delegate screen as the Settings row opens it. */
    private fun openDelegate(words: String) {
        Wallets.restore(words)
        host.launch(LaunchActivity::class.java)
        openDelegateAgain()
    }

    private fun openDelegateAgain() {
        host.launch(DelegateActivity::class.java, DelegateActivity.getStartIntent(host.activity))
        host.settle(1000)
    }

    private fun delegateOf(address: String) = server.ledger.state.accounts[address]?.delegate

    /** Lets the app work (the operation goes over the network) until the ledger shows [expected]. */
    private fun waitForDelegate(address: String, expected: String?) {
        val end = System.currentTimeMillis() + 15_000
        while (delegateOf(address) != expected && System.currentTimeMillis() < end) host.settle(200)
        host.settle()
    }

    @Test
    fun pickingLoopbackBakerAndConfirmingDelegatesInTheLedger() {
        openDelegate(Wallets.BOB)
        host.tap("action_select_baker")
        host.tapText("Loopback Baker")
        host.tap("action_next")
        waitForDelegate(Wallets.BOB_ADDRESS, LOOPBACK_BAKER)
        assertEquals(LOOPBACK_BAKER, delegateOf(Wallets.BOB_ADDRESS))
        // Opened again, the screen shows it as the current baker.
        openDelegateAgain()
        assertEquals("Loopback Baker", (host.find("action_select_baker") as TextView).text.toString())
    }

    @Test
    fun theCurrentBakerCannotBeChosenAgain() {
        openDelegate(Wallets.ALICE)
        host.tap("action_select_baker")
        host.tapText("Loopback Baker")
        assertFalse(host.find("action_next").isEnabled)
    }

    @Test
    fun removingTheCurrentBakerUndelegates() {
        openDelegate(Wallets.ALICE)
        host.tap("action_select_baker")
        host.tap("action_remove")
        host.tap("action_next")
        waitForDelegate(Wallets.ALICE_ADDRESS, null)
        assertNull(delegateOf(Wallets.ALICE_ADDRESS))
    }

    companion object {
        const val LOOPBACK_BAKER = "tz1aWXP237BLwNHJcCD4b3DutCevhqq2T1Z9"
    }
}
