/*
 * For a loading result, shows the loading overlay and disables Next, which only a VALID amount
 * check re-enables.
 */
package app.send.amount

import app.util.show

internal class LoadingCancelHandler(private val fragment: SendAmountFragment) :
    () -> Unit {
    override operator fun invoke() {
        fragment.binding.sendLoading.root.show()
        fragment.binding.buttonContainer.actionNext.isEnabled = false
    }
}
