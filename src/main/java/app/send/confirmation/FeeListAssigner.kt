/*
 * Stores the bundle's operations as the view model's feeList, which SummaryBuilder and send() read
 * later, and passes on only the accumulated fee.
 */
package app.send.confirmation

import app.transfer.flow.OperationBundle
import io.reactivex.rxjava3.functions.Function
import io.calvinor.kotlintezos.model.operation.fees.FeeCalculation

class FeeListAssigner(private val viewModel: SendViewModel) : Function<OperationBundle, FeeCalculation> {

    override fun apply(endorse: OperationBundle): FeeCalculation {
        viewModel.feeList = endorse.operations

        return endorse.accumulatedFee
    }

}
