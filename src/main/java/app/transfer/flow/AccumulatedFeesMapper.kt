/*
 * Collapses the per-operation fee calculations of an OperationFees bundle into one FeeCalculation.
 * It returns that total in an OperationBundle with the same operations and errors.
 */
package app.transfer.flow

import io.calvinor.kotlintezos.model.Mutez
import io.calvinor.kotlintezos.model.operation.fees.FeeCalculation
import io.calvinor.kotlintezos.model.operation.fees.OperationFees

import io.reactivex.rxjava3.functions.Function

object AccumulatedFeesMapper : Function<OperationFees, OperationBundle> {

    override fun apply(operationBundle: OperationFees): OperationBundle {
        var mxAmount = Mutez.ZERO
        var burn = Mutez.ZERO
        var xGas = 0
        var xStorage = 0

        // Sum fee, gas, storage and burn over all the bundled operations
        for (f in operationBundle.operations) {
            // Burn may be null and is then skipped, so a bundle with no burn totals Mutez.ZERO;
            // fee, gas and storage are always added.
            f.feeCalculation().burn?.let { burn = burn.plus(it) }
            mxAmount = mxAmount.plus(f.feeCalculation().fee)
            xGas += f.feeCalculation().gasLimit
            xStorage += f.feeCalculation().storageLimit
        }
        val calculation = FeeCalculation(mxAmount, xGas, xStorage, burn)
        return OperationBundle(operationBundle.operations, calculation, operationBundle.errors)
    }
}
