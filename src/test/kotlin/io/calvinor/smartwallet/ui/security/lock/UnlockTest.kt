package io.calvinor.smartwallet.ui.security.lock

import android.widget.TextView
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.host.Host
import io.calvinor.smartwallet.host.Services
import io.calvinor.smartwallet.host.Wallets
import io.calvinor.smartwallet.ui.LaunchActivity
import io.calvinor.smartwallet.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UnlockTest {

    private lateinit var server: io.calvinor.standin.StandInServer
    private lateinit var host: Host

    @Before
    fun start() {
        server = Services.start()
        Wallets.restore()
        host = Host(File("target/test-screens")).launch(LaunchActivity::class.java)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theStartAsksForThePinAndTheRightOneOpensMain() {
        assertTrue(host.activity is AuthLoginActivity)
        host.type("pin_input", Wallets.PIN).tap("action_next")
        assertTrue(host.activity is MainActivity)
    }

    @Test
    fun aWrongPinStaysLockedWithTheError() {
        // The test relies on 111111 differing from Wallets.PIN.
        host.type("pin_input", "111111").tap("action_next")
        assertTrue(host.activity is AuthLoginActivity)
        assertEquals(host.activity.getString(R.string.error_invalid_pin), (host.find("pin_error") as TextView).text.toString())
    }

    @Test
    fun comingBackFromTheBackgroundLocksAgain() {
        host.type("pin_input", Wallets.PIN).tap("action_next")
        // relaunch is how this test returns from the background, and the lock screen must come
        // back even though the PIN was just accepted.
        host.relaunch(LaunchActivity::class.java)
        assertTrue(host.activity is AuthLoginActivity)
    }
}
