/*
 * Wraps the mapped items with the token info in an OperationsPayload and publishes it as Success
 * on the payload LiveData. Setting value there requires the main thread.
 */
package app.main.nav.operations

import app.model.Resource
import app.model.operation.OperationItem
import app.model.operation.OperationsPayload
import app.model.token.TokenInfoBundle
import io.reactivex.rxjava3.functions.Consumer

class OperationsSuccessConsumer(
    private val viewModel: OperationsViewModel,
    private val tokenInfo: TokenInfoBundle
) : Consumer<List<OperationItem>> {
    override fun accept(operations: List<OperationItem>) {
        viewModel.mutablePayload.value = Resource.Success(
            OperationsPayload(
                tokenInfo = tokenInfo,
                operations = operations
            )
        )
    }
}
