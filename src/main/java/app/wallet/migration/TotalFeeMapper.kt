/*
 * Reduces a fee estimate to one amount: the main accumulated fee plus the fee of every extra
 * entry. With no extras, the main fee is returned unchanged.
 */
package app.wallet.migration

import io.reactivex.rxjava3.functions.Function
import io.calvinor.kotlintezos.model.Mutez
import io.calvinor.kotlintezos.model.operation.fees.FeeCalculation

class TotalFeeMapper(val flow: MigrationFeeFlow) : Function<FeeCalculation, Mutez> {
    override fun apply(fees: FeeCalculation): Mutez {
        // Adds the fees of every extra operation to the main fee
        var extraFees = Mutez.ZERO
        val extras = fees.accumulatedFees.extraFees
        if (extras != null) {
            // map is used here only to add into extraFees; its result list is discarded.
            extras.asList().map { extraFees = extraFees.plus(it.fee) }
        }
        return fees.accumulatedFees.fee.plus(extraFees)
    }
}
