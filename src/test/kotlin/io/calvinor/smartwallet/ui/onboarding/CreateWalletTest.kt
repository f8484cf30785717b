package io.calvinor.smartwallet.ui.onboarding

import io.calvinor.smartwallet.host.Host
import io.calvinor.smartwallet.host.Services
import io.calvinor.smartwallet.ui.LaunchActivity
import io.calvinor.smartwallet.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CreateWalletTest {

    @Test
    fun aNewWalletIsBackedUpProtectedByAPinAndOpensMain() {
        val server = Services.start()
        try {
            val host = Host(File("target/test-screens")).launch(LaunchActivity::class.java)
            // The safety check's dialog (no Play services on this device) is dismissed first
            host.wait(1000).tapText("OK").tap("action_create").tap("common").wait(3000)
            // "Your recovery phrase", then the words, written down and typed back
            host.tap("action_secondary").wait(1000)
            host.note("mnemonic_left_row").note("mnemonic_right_row")
            assertEquals(12, host.notes.size)
            host.tap("action_next").typeNotes("input_mnemonic").tap("action_next").wait(1000)
            // "Set your PIN", typed twice; the biometric offer is declined; the success screen
            host.tap("action_secondary")
            host.type("pin_input", "123456").tap("action_next").type("pin_input", "123456").tap("action_next").wait(3000)
            host.tap("action_secondary").wait(1000)
            host.tap("action_secondary").wait(2000)
            assertTrue(host.activity is MainActivity)
        } finally {
            server.stop()
        }
    }
}
