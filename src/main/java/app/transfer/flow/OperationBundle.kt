package app.transfer.flow

import tezos.model.OperationError
import tezos.model.operation.FeeItem
import tezos.model.operation.fees.FeeCalculation

/**
 * accumulatedFee is var so it can be updated after construction. internalErrors may be null.
 */
data class OperationBundle(
    val operations: List<FeeItem>,
    var accumulatedFee: FeeCalculation,
    val internalErrors: List<OperationError>?)
