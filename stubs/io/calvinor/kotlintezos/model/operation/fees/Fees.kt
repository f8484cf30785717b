// Stands in for the Tezos SDK (not available here): fees, gas and storage limits of operations.
package io.calvinor.kotlintezos.model.operation.fees

import io.calvinor.kotlintezos.model.Mutez
import io.calvinor.kotlintezos.model.OperationError
import io.calvinor.kotlintezos.model.operation.FeeItem

/** An extra cost paid on top of the baker fee (storage burn). */
data class ExtraFee(val kind: String, val fee: Mutez)

/** Baker fee and the extra costs of one or more operations. */
class AccumulatedFees(val fee: Mutez, val extraFees: Array<ExtraFee>?)

/**
 * Fee, gas limit, storage limit and storage burn of an operation (or the sum for several).
 */
data class FeeCalculation(
    val fee: Mutez,
    val gasLimit: Int,
    val storageLimit: Int,
    val burn: Mutez?
) {
    val accumulatedFees: AccumulatedFees
        get() = AccumulatedFees(fee, burn?.takeIf { it > Mutez.ZERO }?.let { arrayOf(ExtraFee("burn", it)) })

    operator fun plus(other: FeeCalculation): FeeCalculation = FeeCalculation(
        fee + other.fee,
        gasLimit + other.gasLimit,
        storageLimit + other.storageLimit,
        if (burn == null && other.burn == null) null else (burn ?: Mutez.ZERO) + (other.burn ?: Mutez.ZERO)
    )

    companion object {
        /** No fee set yet: the node client fills it from the node's simulation. */
        @JvmField
        val DEFAULT = FeeCalculation(Mutez.ZERO, 0, 0, null)
    }
}

/**
 * Operations with the fees the node client worked out, and the errors the node's simulation reported.
 */
data class OperationFees(val operations: List<FeeItem>, val errors: List<OperationError>?) {
    companion object {
        @JvmField
        val DEFAULT = FeeCalculation.DEFAULT
    }
}
