package app.delegate

import app.wallet.operation.MagmaOperationResult
import io.reactivex.rxjava3.functions.Function

/**
 * The indexer's result for the watched operation of [operationType], passed on as the screen's
 * result.
 */
class DelegationResultMapper(
    private val viewModel: DelegationViewModel,
    private val operationType: OperationType
) : Function<MagmaOperationResult, MagmaOperationResult> {
    override fun apply(result: MagmaOperationResult): MagmaOperationResult = result
}
