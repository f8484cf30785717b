/*
 * Opens the recovery phrase from Settings and checks that every word shows numbered and that the
 * window is marked secure against screenshots. The test expects the default Wallets.restore() to
 * hold the ALICE phrase.
 */
package io.calvinor.smartwallet.ui.main

import android.view.WindowManager
import io.calvinor.smartwallet.host.Host
import io.calvinor.smartwallet.host.Services
import io.calvinor.smartwallet.host.Wallets
import io.calvinor.smartwallet.ui.LaunchActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RecoveryPhraseTest {

    @Test
    fun theRecoveryPhraseRowShowsTheWalletsWordsOnASecureScreen() {
        val server = Services.start()
        try {
            Wallets.restore()
            val host = Host(File("target/test-screens")).launch(LaunchActivity::class.java)
            // The app asks for the PIN when it starts
            Wallets.unlock(host)
            assertTrue(host.waitFor { host.activity is MainActivity })
            host.tap("nav_settings").tapText("Recovery phrase")
            // Each word is expected as its 1-based position, two spaces, then the word, so the
            // first reads "1  " followed by the first word.
            val words = Wallets.ALICE.split(" ").mapIndexed { i, w -> "${i + 1}  $w" }
            assertTrue(host.waitFor { host.texts().containsAll(words) })
            // The infix and binds tighter than != in Kotlin, so this tests the FLAG_SECURE bit of
            // the window flags.
            assertTrue(host.activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        } finally {
            server.stop()
        }
    }
}
