package io.calvinor.smartwallet.ui.delegate

import android.widget.TextView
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

    /** Main, then Settings and its Baker row. */
    private fun openDelegate(words: String) {
        Wallets.restore(words)
        host.launch(LaunchActivity::class.java)
        // Main asks for the PIN first.
        host.type("pin_input", Wallets.PIN)
        host.tap("action_next")
        host.tap("nav_settings")
        host.tapText("Baker")
    }

    private fun delegateOf(address: String) = server.ledger.state.accounts[address]?.delegate

    /** Lets the app work (the operation goes over the network) until [done]. */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) host.settle(200)
    }

    @Test
    fun pickingLoopbackBakerAndConfirmingDelegatesInTheLedger() {
        openDelegate(Wallets.BOB)
        host.tap("action_select_baker")
        host.tapText("Loopback Baker")
        host.tap("action_next")
        // The wait screen follows the operation to the success screen.
        waitUntil { "Delegation done" in host.texts() }
        assertEquals(LOOPBACK_BAKER, delegateOf(Wallets.BOB_ADDRESS))
        // Its action goes back to the Delegate screen, which shows it as the current baker.
        host.tapText("Close")
        assertEquals("Loopback Baker", (host.find("action_select_baker") as TextView).text.toString())
    }

    @Test
    fun theDoneScreenRecreatedStillGoesBackToTheDelegateScreen() {
        openDelegate(Wallets.BOB)
        host.tap("action_select_baker")
        host.tapText("Loopback Baker")
        host.tap("action_next")
        waitUntil { "Delegation done" in host.texts() }
        // Recreated (a rotation): its Close still reads the operation it waited for.
        host.activity.recreate()
        host.settle()
        host.tapText("Close")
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
        // Remove shows once the current baker has loaded.
        waitUntil { runCatching { host.find("action_remove") }.isSuccess }
        host.tap("action_remove")
        host.tap("action_next")
        waitUntil { delegateOf(Wallets.ALICE_ADDRESS) == null }
        assertNull(delegateOf(Wallets.ALICE_ADDRESS))
    }

    @Test
    fun aBakerTypedByAddressIsPickedAsThatBaker() {
        openDelegate(Wallets.BOB)
        host.tap("action_select_baker")
        host.type("input_baker", LOCALHOST_STAKING)
        assertEquals("Localhost Staking", (host.find("action_select_baker") as TextView).text.toString())
    }

    companion object {
        const val LOOPBACK_BAKER = "tz1aWXP237BLwNHJcCD4b3DutCevhqq2T1Z9"
        const val LOCALHOST_STAKING = "tz1VpvtSaSxKvykrqajFJTZqCXgoVJ5cKaM1"
    }
}
