/*
 * Wraps one TzKt origination as an ORIGINATION Operation whose token comes from XtzTokenHolder.
 */
package app.wallet.operation

import app.extensions.asOperationList
import app.extensions.totalMutez
import app.injection.network.XtzTokenHolder
import io.calvinor.kotlintezos.model.Mutez
import io.calvinor.kotlintezos.model.tzkt.TzKtOrigination

data class OriginateOperation(
    val tzKtOperation: TzKtOrigination
) : Operation {
    /**
     * The single record becomes a list so the same totalMutez extension used by list-based
     * operations applies to it.
     */
    override val tzKtOperations = tzKtOperation.asOperationList()
    override val result: Mutez = tzKtOperations.totalMutez()
    override val type: Operation.OperationType = Operation.OperationType.ORIGINATION
    override val token = XtzTokenHolder.token
}
