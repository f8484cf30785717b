/*
 * Clears the loading state and shows an error when the operations fetch fails.
 */
package app.balances

import app.util.showError

class OperationsFailureHandler(private val fragment: TokenDetailFragment) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        fragment.hideLoading()
        fragment.showError(throwable)
    }
}
