/*
 * Walks the settings tab on a restored, unlocked wallet. It checks the labels of the first rows,
 * that the fingerprint row stores a preference, and that Newsletter sends an external intent.
 * After scrolling, it checks the lower rows and the toast from a long tap on the version row.
 */
package app.settings

import app.storage.prefs.AppPreferences
import io.calvinor.smartwallet.host.Host
import io.calvinor.smartwallet.host.Services
import io.calvinor.smartwallet.host.Wallets
import io.calvinor.smartwallet.ui.LaunchActivity
import io.calvinor.smartwallet.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SettingsTest {

    @Test
    fun theSettingsTabListsItsRowsAndEachRowActs() {
        val server = Services.start()
        try {
            Wallets.restore()
            val host = Host(File("target/test-screens")).launch(LaunchActivity::class.java)
            // The app asks for the PIN when it starts
            Wallets.unlock(host)
            assertTrue(host.waitFor { host.activity is MainActivity })
            host.tap("nav_settings")
            assertTrue(host.waitFor { host.texts().containsAll(listOf("Baker", "Change PIN", "Recovery phrase", "Attributions")) })

            host.tapText("Unlock with fingerprint")
            // A new AppPreferences on the same application reads the stored flag. waitFor allows
            // for it being written after the tap.
            assertTrue(host.waitFor { AppPreferences(WeakReference(RuntimeEnvironment.getApplication())).getBoolean("app.biometric_login.enabled") })

            host.tapText("Newsletter")
            // Compares the data of the newest external intent captured by the host.
            assertEquals("https://company.example/newsletter/", host.external.last().dataString)

            host.scroll("settings_list")
            assertTrue(host.texts().containsAll(listOf("Network", "Local currency", "USD", "Remove wallet from this device")))
            // The long tap targets the version row by its exact text, so the label must match
            // including the number in parentheses.
            host.apply("long-tap-text Version 1.6.1 (120)")
            // The toast text must match exactly.
            assertEquals("\uD83C\uDF0B\u2764\uD83D\uDC2B", ShadowToast.getTextOfLatestToast())
        } finally {
            server.stop()
        }
    }
}
