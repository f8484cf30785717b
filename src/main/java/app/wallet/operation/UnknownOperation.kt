/*
 * Operation of type UNKNOWN built from a raw list of TzKt operations; result totals their mutez
 * and token is read from XtzTokenHolder at construction.
 */
package app.wallet.operation

import app.extensions.totalMutez
import app.injection.network.XtzTokenHolder
import io.calvinor.kotlintezos.model.Mutez
import io.calvinor.kotlintezos.model.tzkt.TzKtOperation

data class UnknownOperation(
    override val tzKtOperations: List<TzKtOperation>
) : Operation {
    override val result: Mutez = tzKtOperations.totalMutez()
    override val type: Operation.OperationType = Operation.OperationType.UNKNOWN
    override val token = XtzTokenHolder.token
}
