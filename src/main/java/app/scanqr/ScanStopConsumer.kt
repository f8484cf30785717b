/*
 * Resumes the fragment's capture manager, if there is one, for every value received; the value
 * itself is ignored.
 */
package app.scanqr

import io.calvinor.smartwallet.ui.qr.ScanQRFragment
import io.reactivex.rxjava3.functions.Consumer

/**
 * Calls the capture manager once subscribed
 */
class ScanStopConsumer<T : Any>(private val fragment: ScanQRFragment) : Consumer<T> {

    override fun accept(t: T) {

        fragment.captureManager?.onResume()
    }
}
