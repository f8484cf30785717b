/*
 * Handles copy-button clicks from ReceiveFragment by reading the address text currently shown in
 * the QR view, copying it to the clipboard, and showing a snackbar once the copy succeeds.
 */
package app.receive

import android.view.View
import app.util.rx.ToolbarHelper
import app.util.showSnackbar
import io.calvinor.smartwallet.R
import io.reactivex.rxjava3.functions.Consumer

class CopyClickConsumer<T : Any>(private val fragment: ReceiveFragment) : Consumer<T> {

    override fun accept(t: T) {
        val view = t as View
        with(fragment) {
            val string = binding.qrView.tzAddress.text.toString()
            ToolbarHelper.copyToClipboard(requireActivity(), string, onCopySuccess = {
                binding.root.showSnackbar(R.string.action_copy_success)
            })
        }
    }
}
