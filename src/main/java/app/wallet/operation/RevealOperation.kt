/*
 * Wraps one TzKt reveal as a REVEAL Operation; the record is turned into a list, its mutez total
 * becomes result, and token is read from XtzTokenHolder.
 */
package app.wallet.operation

import app.extensions.asOperationList
import app.extensions.totalMutez
import app.injection.network.XtzTokenHolder
import io.calvinor.kotlintezos.model.Mutez
import io.calvinor.kotlintezos.model.tzkt.TzKtReveal

data class RevealOperation(
    val tzKtOperation: TzKtReveal
) : Operation {
    override val tzKtOperations = tzKtOperation.asOperationList()
    override val result: Mutez = tzKtOperations.totalMutez()
    override val type: Operation.OperationType = Operation.OperationType.REVEAL
    override val token = XtzTokenHolder.token
}
