/*
 * Starts the loading state by setting the first-load flag, showing refreshing and disabling
 * sending, unless the view is gone.
 */
package app.balances

class ShowLoadingAction(private val activity: BalancesFragment) : () -> Unit {

    override fun invoke() {
        if (activity.view == null) return
        activity.refreshState = activity.refreshState.copy(first = true)
        activity.showRefreshing()
        activity.binding.actionSend.isEnabled = false
    }
}
