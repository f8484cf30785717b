/*
 * Reloads the fragment's data each time the user pulls to refresh.
 */
package app.balances

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RefreshListener(private val activity: BalancesFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        activity.loadData()
    }
}
