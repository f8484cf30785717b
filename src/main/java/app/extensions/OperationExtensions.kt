package app.extensions

import io.calvinor.kotlintezos.model.Mutez
import io.calvinor.kotlintezos.model.operation.fees.FeeCalculation
import io.calvinor.kotlintezos.model.tzkt.TzKtOperation

/**
 * The fees (baker, storage and allocation) paid across the operations.
 */
fun List<TzKtOperation>.totalMutez(): Mutez = fold(Mutez.ZERO) { total, operation -> total + operation.fees }

fun TzKtOperation.asOperationList(): List<TzKtOperation> = listOf(this)

/**
 * The baker fee together with the extra fees (burn).
 */
val FeeCalculation.accumulatedFee: Mutez
    get() = accumulatedFees.extraFees.orEmpty().fold(accumulatedFees.fee) { total, extra -> total + extra.fee }
