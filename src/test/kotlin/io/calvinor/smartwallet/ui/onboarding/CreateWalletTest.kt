package io.calvinor.smartwallet.ui.onboarding

import io.calvinor.smartwallet.host.Host
import io.calvinor.smartwallet.host.Services
import io.calvinor.smartwallet.ui.LaunchActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CreateWalletTest {

    @Test
    fun createWallet() {
        val server = Services.start()
        try {
            val host = Host(File("target/test-screens"))
            val steps = listOf(
                "tap action_create", "tap-text OK", "tap common", "wait 3000", "shot info",
                "tap action_secondary", "wait 2000", "note mnemonic_left_row", "note mnemonic_right_row",
                "tap action_next", "type-notes input_mnemonic", "tap action_next", "wait 2000",
                "tap action_secondary", "type pin_input 123456", "tap action_next", "type pin_input 123456",
                "tap action_next", "wait 3000", "tap action_secondary", "wait 1000", "tap action_secondary", "wait 2000",
                "relaunch", "type pin_input 111111", "tap action_next", "type pin_input 123456", "tap action_next"
            )
            host.launch(LaunchActivity::class.java)
            for (s in steps) {
                println("> $s")
                try { host.apply(s) } catch (e: Throwable) { e.printStackTrace(); }
                println("  on ${host.activity.javaClass.simpleName} ${(host.activity as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.fragments?.map { it.javaClass.simpleName }} notes=${host.notes}")
                println("  texts ${host.texts()}")
            }
        } finally {
            server.stop()
        }
    }
}
