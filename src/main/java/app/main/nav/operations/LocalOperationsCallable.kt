/*
 * Returns, at call time, the operation list held by the view model's local source.
 */
package app.main.nav.operations

import app.wallet.operation.Operation
import java.util.concurrent.Callable

class LocalOperationsCallable(
    private val viewModel: OperationsViewModel
) : Callable<List<Operation>> {
    override fun call(): List<Operation> = viewModel.useCase.localSource.wallets
}
