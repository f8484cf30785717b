package io.calvinor.smartwallet.ui.qr

import android.widget.TextView
import io.calvinor.smartwallet.host.Host
import io.calvinor.smartwallet.host.Services
import io.calvinor.smartwallet.host.Wallets
import io.calvinor.smartwallet.ui.LaunchActivity
import io.calvinor.smartwallet.ui.send.SendActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ScanQRTest {

    @Test
    fun aScannedAddressGoesToTheRecipientStep() {
        val server = Services.start()
        try {
            Wallets.restore()
            val host = Host(File("target/test-screens/scan")).launch(LaunchActivity::class.java)
            Wallets.unlock(host).wait(2000)
            host.tap("action_send")
            host.tap("input_icon")
            assertTrue(host.activity is ScanQRActivity)
            host.scan("not an address")
            assertTrue(host.activity is ScanQRActivity)
            host.findText("Invalid address")
            host.scan(Wallets.BOB_ADDRESS)
            assertTrue(host.activity is SendActivity)
            assertEquals(Wallets.BOB_ADDRESS, (host.find("input") as TextView).text.toString())
            host.tap("action_next")
            host.findText("Choose an asset")
        } finally {
            server.stop()
        }
    }
}
