/*
 * Returns the view model's grouped operations as they are when called, so the map is read at call
 * time, not at construction.
 */
package app.main.nav.operations

import app.model.operation.OperationForViewBundle
import java.util.concurrent.Callable

class GroupedOperationsCallable(
    private val viewModel: OperationsViewModel
) : Callable<Map<TransactionMapKey, List<OperationForViewBundle>>> {
    override fun call(): Map<TransactionMapKey, List<OperationForViewBundle>> {
        return viewModel.groupedOperations
    }
}
