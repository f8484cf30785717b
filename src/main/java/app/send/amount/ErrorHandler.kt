/*
 * Handles a failed balance fetch by hiding the loading overlay, then reporting the error through
 * showError.
 */
package app.send.amount

import app.util.hide
import app.util.showError

internal class ErrorHandler(private val fragment: SendAmountFragment) :
    (Throwable) -> Unit {
    override operator fun invoke(it: Throwable) {
        fragment.binding.sendLoading.root.hide()
        fragment.showError(it)
    }
}
