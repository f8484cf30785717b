// Stands in for the Tezos SDK (not available here): how the node client sets the fees of operations.
package io.calvinor.kotlintezos.fees

import io.calvinor.kotlintezos.model.Mutez
import io.calvinor.kotlintezos.model.operation.OperationType
import io.calvinor.kotlintezos.model.operation.fees.FeeCalculation

sealed class FeesPolicy {
    /** Fees from the node's simulation, never below the fee configured on the operation. */
    class ConfiguredFeesPolicy : FeesPolicy()

    /** Fees from the node's simulation only. */
    class EstimatedFeesPolicy : FeesPolicy()
}

/** The usual fee and limits of one operation of [type], before any simulation. */
@Suppress("unused")
fun Any?.defaultFees(type: OperationType): FeeCalculation = when (type) {
    OperationType.REVEAL -> FeeCalculation(Mutez(1268), 10_000, 0, null)
    OperationType.DELEGATION -> FeeCalculation(Mutez(1257), 10_000, 0, null)
    else -> FeeCalculation(Mutez(1420), 10_600, 300, Mutez(75_000))
}
