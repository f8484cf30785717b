/*
 * On a click, triggers the host activity's back press for ScanQRFragment. Nothing happens when no
 * activity is attached.
 */
package app.scanqr

import android.view.View
import io.calvinor.smartwallet.ui.qr.ScanQRFragment
import io.reactivex.rxjava3.functions.Consumer

class BackPressConsumer<T : Any>(private val fragment: ScanQRFragment) : Consumer<T> {

    override fun accept(t: T) {
        val view = t as View
        fragment.activity?.onBackPressed()
    }
}
