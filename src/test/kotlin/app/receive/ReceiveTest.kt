/*
 * Checks the receive screen: the address label, a QR code that decodes back to the address, and
 * the copy action. The QR image is taken from the ImageView's bitmap and decoded with ZXing, so
 * the test compares the code's content, not its pixels. Native graphics mode lets the bitmap hold
 * drawn pixels to decode.
 */
package app.receive

import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import io.calvinor.smartwallet.host.Host
import io.calvinor.smartwallet.host.Services
import io.calvinor.smartwallet.host.Wallets
import io.calvinor.smartwallet.ui.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ReceiveTest {

    @Test
    fun receiveShowsTheAddressAndAQrCodeOfItAndCopiesIt() {
        val server = Services.start()
        try {
            Wallets.restore()
            val host = Host(File("target/test-screens")).launch(LaunchActivity::class.java)
            Wallets.unlock(host)
            host.tap("action_receive")
            assertEquals(Wallets.ALICE_ADDRESS, (host.find("tz_address") as TextView).text.toString())

            val qr = host.find("qr_code") as ImageView
            // Waits up to 50 × 100 ms, about five seconds, for the image. If it is still null, the
            // cast on the next line throws.
            repeat(50) { if (qr.drawable == null) host.settle(100) }
            val bitmap = (qr.drawable as BitmapDrawable).bitmap
            val pixels = IntArray(bitmap.width * bitmap.height)
            // getPixels fills one ARGB int per pixel, row by row with a stride of the width, which
            // is the layout RGBLuminanceSource reads.
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            // HybridBinarizer turns luminance into black and white. decode throws
            // NotFoundException if it finds no code.
            val code = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))))
            assertEquals(Wallets.ALICE_ADDRESS, code.text)

            host.tap("action_copy")
            val clipboard = host.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The copy action puts the same address on the clipboard.
            assertEquals(Wallets.ALICE_ADDRESS, clipboard.primaryClip!!.getItemAt(0).text.toString())
        } finally {
            server.stop()
        }
    }
}
