/*
 * Tests changing the PIN: a new PIN, entered and confirmed, unlocks the app after a relaunch, and
 * a confirmation that differs shows the error. The @Before opens PinChangeActivity directly and
 * passes the current-PIN step, so each test begins at entering the new PIN.
 */
package io.calvinor.smartwallet.ui.security.pin

import android.widget.TextView
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.host.Host
import io.calvinor.smartwallet.host.Services
import io.calvinor.smartwallet.host.Wallets
import io.calvinor.smartwallet.ui.LaunchActivity
import io.calvinor.smartwallet.ui.main.MainActivity
import io.calvinor.standin.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PinChangeTest {

    private lateinit var server: StandInServer
    private lateinit var host: Host

    /** The change starts from Settings; here its screen is opened directly, and the current PIN verified. */
    @Before
    fun start() {
        server = Services.start()
        Wallets.restore()
        host = Host(File("target/test-screens")).launch(PinChangeActivity::class.java)
        host.type("pin_input", Wallets.PIN).tap("action_next")
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theNewPinUnlocksTheApp() {
        host.type("pin_input", "246810").tap("action_next")
        // The pause lets the change finish before the relaunch, whose lock screen must then accept
        // 246810.
        host.type("pin_input", "246810").tap("action_next").wait(1500)
        host.relaunch(LaunchActivity::class.java)
        host.type("pin_input", "246810").tap("action_next")
        assertTrue(host.activity is MainActivity)
    }

    @Test
    fun aConfirmationThatDiffersShowsTheError() {
        host.type("pin_input", "246810").tap("action_next")
        // The error is expected as soon as the differing confirmation is typed, without tapping
        // Next.
        host.type("pin_input", "246899")
        assertEquals(host.activity.getString(R.string.onb_pin_error_confirm), (host.find("pin_error") as TextView).text.toString())
    }
}
