/*
 * Renders a loaded operations payload into the fragment's list after clearing the loading state. A
 * null or empty operation list shows the empty status instead of the list. Otherwise a new adapter
 * is built with a binder tied to the same fragment.
 */
package app.balances

import app.main.nav.operations.OperationListAdapter
import app.model.operation.OperationsPayload
import app.util.hide
import app.util.show

class OperationsLoadedHandler(private val fragment: TokenDetailFragment) :
    (OperationsPayload) -> Unit {

    override fun invoke(payload: OperationsPayload) {
        fragment.hideLoading()
        if (payload.operations.isNullOrEmpty()) {
            fragment.binding.mainViewContainer.emptyStatus.show()
            fragment.binding.mainViewContainer.list.hide()
        } else {
            fragment.binding.mainViewContainer.emptyStatus.hide()
            fragment.binding.mainViewContainer.list.show()
            fragment.binding.mainViewContainer.list.adapter =
                OperationListAdapter(
                    payload.operations, OperationBinder(fragment)
                )
        }
    }
}
