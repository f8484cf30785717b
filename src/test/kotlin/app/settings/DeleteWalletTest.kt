/*
 * Removes the wallet through the settings tab. It checks both the immediate return to
 * WelcomeActivity and that a fresh launch also lands there, so the removal is shown to last beyond
 * the current screen.
 */
package app.settings

import io.calvinor.smartwallet.host.Host
import io.calvinor.smartwallet.host.Services
import io.calvinor.smartwallet.host.Wallets
import io.calvinor.smartwallet.ui.LaunchActivity
import io.calvinor.smartwallet.ui.main.MainActivity
import io.calvinor.smartwallet.ui.onboarding.WelcomeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DeleteWalletTest {

    @Test
    fun removingTheWalletReturnsToWelcomeAndTheNextStartFindsNoWallet() {
        val server = Services.start()
        try {
            Wallets.restore()
            val host = Host(File("target/test-screens")).launch(LaunchActivity::class.java)
            // The app asks for the PIN when it starts
            Wallets.unlock(host)
            assertTrue(host.waitFor { host.activity is MainActivity })
            // The remove row is reached by scrolling the settings list on this screen size.
            host.tap("nav_settings").scroll("settings_list")
            host.tapText("Remove wallet from this device")
            // The first tap opens the removal, and "Remove wallet" confirms it.
            host.tapText("Remove wallet")
            assertTrue(host.waitFor { host.activity is WelcomeActivity })
            // A new start with no wallet left must also land on WelcomeActivity.
            host.relaunch(LaunchActivity::class.java)
            assertTrue(host.activity is WelcomeActivity)
        } finally {
            server.stop()
        }
    }
}
