/*
 * A ZXing barcode view limited to QR codes that streams each decode as a Flowable and drops
 * results while the paused flag is set; pause, pauseAndWait and resume keep that flag in step with
 * the camera.
 */
package io.calvinor.smartwallet.ui.qr

import android.content.Context
import android.util.AttributeSet
import app.scanqr.ScanResultRelay
import app.util.hide
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import io.reactivex.rxjava3.core.Flowable

class QRView(context: Context, attrs: AttributeSet) : DecoratedBarcodeView(context, attrs) {

    var paused = false
    private val callback = ScanResultRelay()
    val scanResult: Flowable<BarcodeResult>

    init {
        decodeContinuous(callback)

        // Results that arrive while paused are discarded rather than queued, so after resume only
        // fresh scans are emitted.
        this.scanResult = callback.subject.hide().filter { !paused }

        val formats = listOf(BarcodeFormat.QR_CODE)
        barcodeView.decoderFactory =
            DefaultDecoderFactory(formats)
        statusView.hide()
    }

    override fun pause() {
        paused = true
        barcodeView.pause()
    }

    override fun pauseAndWait() {
        paused = true
        super.pauseAndWait()
    }

    override fun resume() {
        paused = false
        barcodeView.resume()
    }
}
