/*
 * Clears the fragment's loading state and shows the operations payload error.
 */
package app.balances

import app.util.showError

class OperationsErrorHandler(private val fragment: TokenDetailFragment) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        fragment.hideLoading()
        fragment.showError(throwable)
    }
}
