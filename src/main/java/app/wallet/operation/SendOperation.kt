/*
 * Outgoing transfer of any token to a destination alias, typed SEND.
 */
package app.wallet.operation

import app.balance.Balance
import app.extensions.totalMutez
import io.calvinor.kotlintezos.model.Mutez
import io.calvinor.kotlintezos.model.tzkt.TzKtOperation
import app.model.Token
import io.calvinor.kotlintezos.model.tzkt.dto.TzKtAlias

data class SendOperation(
    override val token: Token,
    override val tzKtOperations: List<TzKtOperation>,
    override val destination: TzKtAlias,
    override val amount: Balance<*>
) : TransferOperation {
    /**
     * Derived from tzKtOperations through totalMutez and computed at construction, independent of
     * amount, which is kept as given.
     */
    override val result: Mutez = tzKtOperations.totalMutez()
    override val type: Operation.OperationType = Operation.OperationType.SEND
}
