package app.send.confirmation

import app.transfer.flow.OperationBundle
import io.reactivex.rxjava3.functions.Function
import io.calvinor.kotlintezos.model.Mutez

class FeeListAssigner(private val viewModel: SendViewModel) : Function<OperationBundle, Mutez> {

    /**
     * Keeps the individual operations for the summary; only the accumulated fee flows downstream.
     */
    override fun apply(endorse: OperationBundle): Mutez {
        viewModel.feeList = endorse.operations

        return endorse.accumulatedFee
    }

}
