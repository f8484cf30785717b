package io.calvinor.smartwallet.ui.security.pin

import io.calvinor.smartwallet.host.Host
import io.calvinor.smartwallet.host.Services
import io.calvinor.smartwallet.host.Wallets
import io.calvinor.smartwallet.ui.LaunchActivity
import io.calvinor.smartwallet.ui.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PinChangeTest {

    @Test
    fun theNewPinUnlocksTheApp() {
        val server = Services.start()
        try {
            Wallets.restore()
            val host = Host(File("target/test-screens")).launch(PinChangeActivity::class.java)
            host.type("pin_input", Wallets.PIN).tap("action_next")
            host.type("pin_input", "246810").tap("action_next")
            host.type("pin_input", "246810").tap("action_next").wait(1500)
            host.relaunch(LaunchActivity::class.java)
            host.type("pin_input", "246810").tap("action_next")
            assertTrue(host.activity is MainActivity)
        } finally {
            server.stop()
        }
    }
}
