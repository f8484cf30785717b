/*
 * On a transactions load error, ends the refresh and passes the error to handleError.
 */
package app.balances

import app.util.handleError

class TransactionsErrorHandler(private val activity: BalancesFragment) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        activity.finishRefresh()
        handleError(activity, e)
    }
}
