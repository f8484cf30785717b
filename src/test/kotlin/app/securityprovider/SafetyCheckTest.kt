/*
 * Launches with no wallet restored and checks the dialog about Google Play services on the welcome
 * screen. Tapping OK must dismiss it.
 */
package app.securityprovider

import io.calvinor.smartwallet.host.Host
import io.calvinor.smartwallet.host.Services
import io.calvinor.smartwallet.ui.LaunchActivity
import io.calvinor.smartwallet.ui.onboarding.WelcomeActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SafetyCheckTest {

    @Test
    fun withoutPlayServicesTheWelcomeScreenShowsTheErrorDialog() {
        val server = Services.start()
        try {
            // The wait gives the launch time to reach WelcomeActivity and show the dialog.
            val host = Host(File("target/test-screens")).launch(LaunchActivity::class.java).wait(1000)
            assertTrue(host.activity is WelcomeActivity)
            assertTrue(host.texts().any { it.contains("Google Play services") })
            host.tapText("OK")
            assertFalse(host.texts().any { it.contains("Google Play services") })
        } finally {
            server.stop()
        }
    }
}
