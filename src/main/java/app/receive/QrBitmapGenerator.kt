/*
 * Renders a string into a 600 by 600 QR code bitmap with ZXing, recording the size and text in the
 * shared QrConfig object first. The encoded BitMatrix is turned row by row into ARGB pixels, and
 * the result is returned together with the text as a QrCode.
 */
package app.receive

import android.graphics.Bitmap
import app.model.QR as QrCode
import app.qr.QrConfig
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import java.util.concurrent.Callable

/**
 * Returns a Bitmap containing a QR code representing the data set on [QrConfig.url]
 */
class QrBitmapGenerator(
    private val url: String
) : Callable<QrCode> {

    override fun call(): QrCode {
        // Writes the size and text into the shared QrConfig before encoding; the returned QrCode
        // reads its text back from QrConfig.url.
        QrConfig.width = 600
        QrConfig.height = 600
        QrConfig.url = url

        val bitMatrix: BitMatrix
        val format = BarcodeFormat.QR_CODE
        val height: Int = QrConfig.height
        val width: Int = QrConfig.width
        try {
            bitMatrix = MultiFormatWriter().encode(url, format, height, width, null)
        } catch (e: WriterException) {
            throw e
        } catch (e: Exception) {
            // Any other encoding failure is wrapped, so callers only ever see WriterException.
            throw WriterException(e)
        }

        val matrixWidth: Int = bitMatrix.width
        val matrixHeight: Int = bitMatrix.height
        val matrixPixels = IntArray(matrixWidth * matrixHeight)
        for (y in 0 until matrixHeight) {
            // Pixels are stored row by row: in a 600-wide matrix, row 2 starts at index 1200.
            val offset = y * matrixWidth
            for (x in 0 until matrixWidth) {
                // Set modules become opaque black; the rest become -1, which is opaque white in
                // ARGB.
                matrixPixels[offset + x] = if (bitMatrix[x, y]) 0xFF000000.toInt() else -1
            }
        }

        val bmp: Bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888)
        bmp.setPixels(matrixPixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight)
        return QrCode(bmp, QrConfig.url)
    }
}
