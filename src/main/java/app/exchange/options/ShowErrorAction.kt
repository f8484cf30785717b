/*
 * Reveals the separate slippage error view with the given message and marks the slippage input as
 * in error, passing it no text of its own.
 */
package app.exchange.options

import app.util.showView

class ShowErrorAction(private val fragment: ExchangeOptionsFragment, symbol: String): (String) -> Unit {
    override fun invoke(errorMsg: String) {
        showError(errorMsg)
    }

    fun showError(errorMsg: String) {
        showView(fragment.binding().mainView.inputSlippageError)
        fragment.binding().mainView.inputSlippageError.text = errorMsg
        fragment.binding().mainView.inputSlippage.showError(null)
    }
}
