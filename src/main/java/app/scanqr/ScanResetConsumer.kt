/*
 * Ignores the received value and asks the fragment's capture manager, when one exists, to decode
 * again.
 */
package app.scanqr

import io.calvinor.smartwallet.ui.qr.ScanQRFragment
import io.reactivex.rxjava3.functions.Consumer

/**
 * Called for each scanned text
 */
class ScanResetConsumer<T : Any>(private val fragment: ScanQRFragment) : Consumer<T> {

    override fun accept(t: T) {
        fragment.captureManager?.run {
            decode()
        }
    }
}
