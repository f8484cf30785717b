/*
 * Without restoring a wallet, launches the launcher activity and checks that the app it starts
 * lands on the welcome screen with its create and import actions.
 */
package io.calvinor.smartwallet.ui

import io.calvinor.smartwallet.host.Host
import io.calvinor.smartwallet.ui.onboarding.WelcomeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun withNoWalletTheStartReachesTheWelcomeScreen() {
        val host = Host(File("target/test-screens")).launch(LaunchActivity::class.java)
        assertTrue(host.activity is WelcomeActivity)
        // find throws unless a view with that id shows on the top screen, so these calls are the
        // checks.
        host.find("action_create")
        host.find("action_import")
    }
}
