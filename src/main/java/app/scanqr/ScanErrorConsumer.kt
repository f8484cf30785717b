/*
 * Shows each received value as an error on ScanQRFragment after casting it to Throwable.
 */
package app.scanqr

import app.util.showError
import io.calvinor.smartwallet.ui.qr.ScanQRFragment
import io.reactivex.rxjava3.functions.Consumer

/**
 * Simple handling of scan errors
 */
class ScanErrorConsumer<T : Any>(private val fragment: ScanQRFragment) : Consumer<T> {

    override fun accept(t: T) {
        fragment.showError(t as Throwable)
    }
}
