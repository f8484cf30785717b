package io.calvinor.smartwallet.ui.currency

import io.calvinor.smartwallet.host.Host
import io.calvinor.smartwallet.host.Services
import io.calvinor.smartwallet.host.Wallets
import io.calvinor.smartwallet.ui.LaunchActivity
import io.calvinor.smartwallet.ui.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LocalCurrencyTest {

    @Test
    fun choosingEuroShowsTheBalancesInEuroAtTheStandInRate() {
        val server = Services.start()
        try {
            Wallets.restore()
            val host = Host(File("target/test-screens")).launch(LaunchActivity::class.java)
            // The app asks for the PIN when it starts
            Wallets.unlock(host)
            assertTrue(host.waitFor { host.activity is MainActivity })
            // The Local currency row is reached only after scrolling the settings list, and the
            // fixed screen qualifiers on the class decide how much of that list fits on screen.
            host.tap("nav_settings").scroll("settings_list").tapText("Local currency")
            assertTrue(host.waitFor { host.texts().contains("Euro") })
            host.tapText("Euro")
            assertTrue(host.waitFor { host.activity is MainActivity })
            host.tap("nav_balance")
            // 1500 XTZ at 2.5 EUR (the stand-in's BTC based rates: eur 25000 / xtz 10000)
            assertTrue(host.waitFor { host.texts().containsAll(listOf("Total in EUR", "€3,750.00")) })
        } finally {
            server.stop()
        }
    }
}
