package app.scanqr

import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import io.reactivex.rxjava3.processors.PublishProcessor

/**
 * Forwards every non-null scan result into [subject].
 *
 * Events coming through [barcodeResult] are object types from a compiled BarCodeView library,
 * which require casting in order to extract its raw value. Do the mapping using [ScanResultRelay.subject] map
 *
 */
class ScanResultRelay : BarcodeCallback {

    /**
     * Hot processor: results emitted before anything subscribes are lost, and a subscriber that
     * cannot keep up gets a backpressure error.
     */
    val subject: PublishProcessor<BarcodeResult> = PublishProcessor.create()

    override fun barcodeResult(event: BarcodeResult?) {
        // Null results are skipped because RxJava rejects null items.
        if (event != null) {
            subject.onNext(event)
        }
    }

    override fun possibleResultPoints(list: MutableList<ResultPoint>?) {
        // no-op
    }
}
