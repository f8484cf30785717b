/*
 * Forwards each swipe-to-refresh gesture to the fragment's onRefresh method.
 */
package app.main.nav.operations

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class OperationsRefreshListener(
        private val fragment: OperationListFragment
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.onRefresh()
    }
}
