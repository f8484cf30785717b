/*
 * Maps a BarcodeResult to its decoded text, so streams carry plain strings.
 */
package app.scanqr

import com.journeyapps.barcodescanner.BarcodeResult
import io.reactivex.rxjava3.functions.Function

object TextMapper : Function<BarcodeResult, String> {

    override fun apply(t: BarcodeResult): String {
        return t.text
    }
}
