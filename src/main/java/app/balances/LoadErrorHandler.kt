/*
 * After a failed balance load, ends the first-load state and refresh indicator, then shows the
 * parsed error message; a null error shows none.
 */
package app.balances

import app.util.showErrorMessage

class LoadErrorHandler(private val activity: BalancesFragment) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        if (activity.view == null) return
        activity.refreshState = activity.refreshState.copy(first = false)
        activity.hideRefreshing()

        it?.let {
            activity.showErrorMessage(
                activity.viewModel
                    .errorMessageParser.messageFor(it)
            )
        }
    }
}
