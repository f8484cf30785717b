/*
 * Ends the fragment's refresh when transactions load, ignoring the list's contents.
 */
package app.balances

class TransactionsLoaded(private val activity: BalancesFragment) : (List<*>) -> Unit {

    override fun invoke(it: List<*>) {
        activity.finishRefresh()
    }
}
