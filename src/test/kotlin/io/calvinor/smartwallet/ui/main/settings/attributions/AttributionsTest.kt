package io.calvinor.smartwallet.ui.main.settings.attributions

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
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AttributionsTest {

    @Test
    fun eachAttributionOpensItsSite() {
        val server = Services.start()
        try {
            Wallets.restore()
            val host = Host(File("target/test-screens")).launch(LaunchActivity::class.java)
            // The app asks for the PIN when it starts
            Wallets.unlock(host)
            assertTrue(host.waitFor { host.activity is MainActivity })
            host.tap("nav_settings").tapText("Attributions")
            assertTrue(host.activity is AttributionsActivity)
            host.tapText("TzKT")
            // host.external collects the intents that leave the app, and last() takes the newest.
            // Each assertion therefore checks only the intent raised by the tap just before it.
            assertEquals("https://tzkt.io/", host.external.last().dataString)
            host.tapText("Baking Bad")
            assertEquals("https://baking-bad.org/", host.external.last().dataString)
        } finally {
            server.stop()
        }
    }
}
