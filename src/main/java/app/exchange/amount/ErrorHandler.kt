package app.exchange.amount

import app.util.handleError

/**
 * **WHAT**: Hides the loading state and notifies the user of the error
 */
internal class ErrorHandler(private val fragment: ExchangeAmountFragment) : (Throwable) -> Unit {
    /**
     * Loading is hidden first, so the spinner is gone before the error is shown.
     */
    override fun invoke(e: Throwable) {
        fragment.hideLoading()
        handleError(fragment, e)
    }
}
