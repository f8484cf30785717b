/*
 * Passes only scans whose decoded text has at least one character; text made only of spaces still
 * passes.
 */
package app.scanqr

import com.journeyapps.barcodescanner.BarcodeResult
import io.reactivex.rxjava3.functions.Predicate

/**
 * Removes empty scanned results
 */
object NonEmptyTextFilter : Predicate<BarcodeResult> {

    override fun test(t: BarcodeResult): Boolean {
        return t.text.isNotEmpty()
    }
}
