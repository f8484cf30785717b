/*
 * Tests the QR scanner opened from the send screen's input icon. An invalid scan keeps the scanner
 * open with an error. A valid address returns to the send screen with the recipient filled in. A
 * denied camera permission is requested once, and after that the app's system settings open.
 * host.scan supplies the scanned text directly to the open scanner.
 */
package io.calvinor.smartwallet.ui.qr

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
            // A scan that is not an address leaves the scanner up, so the second scan happens in
            // the same activity.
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

    @Test
    fun aDeniedCameraIsAskedForOnceThenTheAppSettingsOpen() {
        val server = Services.start()
        try {
            Wallets.restore()
            // The denial is set before launch, so opening the scanner requests CAMERA, and the
            // shadow records that request as lastRequestedPermission.
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA)
            val host = Host(File("target/test-screens/scan-denied")).launch(LaunchActivity::class.java)
            Wallets.unlock(host).wait(2000)
            host.tap("action_send").tap("input_icon")
            val scanner = host.activity as ScanQRActivity
            val asked = shadowOf(scanner).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
            // The user says no (and the system shows no rationale): the scanner is not asked again
            scanner.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
            // After the recorded denial, going back and tapping the icon again sends the
            // application details settings intent instead of asking a second time.
            host.back().tap("input_icon")
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, host.external.last().action)
        } finally {
            server.stop()
        }
    }
}
