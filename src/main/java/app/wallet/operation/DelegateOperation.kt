/*
 * Wraps one TzKt delegation as a DELEGATE Operation, with an optional delegate alias and a mutez
 * result totalled from the wrapped record.
 */
package app.wallet.operation

import app.extensions.asOperationList
import app.extensions.totalMutez
import app.injection.network.XtzTokenHolder
import io.calvinor.kotlintezos.model.Mutez
import io.calvinor.kotlintezos.model.tzkt.TzKtDelegation
import io.calvinor.kotlintezos.model.tzkt.dto.TzKtAlias

data class DelegateOperation(
    val delegate: TzKtAlias?,
    val tzKtOperation: TzKtDelegation
) : Operation {
    override val tzKtOperations = tzKtOperation.asOperationList()
    override val result: Mutez = tzKtOperations.totalMutez()
    override val type: Operation.OperationType = Operation.OperationType.DELEGATE
    /**
     * Read once when the object is built, so a later change to XtzTokenHolder.token does not alter
     * existing instances.
     */
    override val token = XtzTokenHolder.token
}
