/*
 * Handles a decoded scan string. A valid Tezos address ends the scan screen with a result, and
 * anything else shows an error and restarts capture. On success, the address goes back in an
 * Intent extra with RESULT_OK, and the activity finishes after its transition. On failure, the
 * capture manager is resumed in a post on the QR view, so the resume runs after the current view
 * work.
 */
package app.scanqr

import android.app.Activity
import android.content.Intent
import app.util.showError
import io.calvinor.kotlintezos.crypto.isTezosAddress
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.ui.qr.QRView
import io.calvinor.smartwallet.ui.qr.ScanQRFragment
import io.reactivex.rxjava3.functions.Consumer

/**
 * QrCode scanned
 */
class ScanResultConsumer<T : Any>(private val fragment: ScanQRFragment) : Consumer<T> {

    override fun accept(t: T) {
        val string = t as String
        // Valid wallet address
        if (string.isTezosAddress()) {
            fragment.activity?.run {
                // Returning the result to the calling activity and finishing
                val intent = Intent().apply {
                    // The caller reads the scanned address back under this key.
                    putExtra("args.scan_qr.address", string)
                }
                setResult(Activity.RESULT_OK, intent)
                finishAfterTransition()
            }
        } else {
            // QrCode not recognized
            fragment.view.showError(IllegalArgumentException(fragment.getString(R.string.error_invalid_address)))
            // Continue the scan
            fragment.requireView().findViewById<QRView>(R.id.qr_view)!!.post {
                // Reset the scanning
                fragment.captureManager?.onResume()
            }
        }
    }
}
