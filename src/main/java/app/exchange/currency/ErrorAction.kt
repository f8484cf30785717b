/*
 * On an error callback, hides the fragment's loading indicator and then shows the error.
 */
package app.exchange.currency

import app.util.showError

class ErrorAction(private val fragment: CurrencyListFragment) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        fragment.hideLoading()
        fragment.showError(error)
    }
}
