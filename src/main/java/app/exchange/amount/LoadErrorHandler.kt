/*
 * Hides loading before passing a load failure to the shared handleError, so the spinner does not
 * stay up.
 */
package app.exchange.amount

import app.util.handleError

internal class LoadErrorHandler(private val fragment: ExchangeAmountFragment) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        fragment.hideLoading()
        handleError(fragment, it)
    }
}
