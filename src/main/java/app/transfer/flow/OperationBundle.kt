package app.transfer.flow

import io.calvinor.kotlintezos.model.OperationError
import io.calvinor.kotlintezos.model.operation.FeeItem
import io.calvinor.kotlintezos.model.operation.fees.FeeCalculation

/**
 * accumulatedFee is var so it can be updated after construction. internalErrors may be null.
 */
data class OperationBundle(
    val operations: List<FeeItem>,
    var accumulatedFee: FeeCalculation,
    val internalErrors: List<OperationError>?) {

    /** The bundle's summed fee, read under its shorter name. */
    val fee: FeeCalculation get() = accumulatedFee
}
