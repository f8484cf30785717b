/*
 * Shows an error when portfolio token updates fail, leaving the loading state unchanged.
 */
package app.balances

import app.util.showError

class TokenInfoErrorHandler(private val fragment: TokenDetailFragment) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        fragment.showError(throwable)
    }
}
