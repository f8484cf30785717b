/*
 * On a load error, stops the refresh indicator and shows the empty state only if the list has no
 * items. It then shows the error.
 */
package app.main.nav.operations

import app.ui.hasAdapterItems
import app.util.showError

class OperationsErrorHandler(
        private val fragment: OperationListFragment
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        OperationListFragment.stopRefresh(fragment)
        if (!fragment.binding.list.hasAdapterItems()) {
            // nothing shown yet
            OperationListFragment.showEmptyState(fragment)
        }
        fragment.showError(throwable)
    }
}
