/*
 * Shows a loaded item list: it stops refreshing, hides the empty status, shows the list and sets a
 * new adapter whose rows open their operation on click.
 */
package app.main.nav.operations

import app.model.operation.OperationItem
import app.util.hide
import app.util.show

class OperationsListBinder(
    private val fragment: OperationListFragment
) : (List<OperationItem>) -> Unit {

    override fun invoke(operations: List<OperationItem>) {
        OperationListFragment.stopRefresh(fragment)
        fragment.binding.emptyStatus.hide()
        fragment.binding.list.show()
        fragment.binding.list.adapter = OperationListAdapter(
            operations,
            OperationClickBinder(fragment)
        )
    }
}
