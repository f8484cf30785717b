/*
 * Incoming transfer of a token to a destination alias; unlike SendOperation, result stays null
 * instead of being totalled from tzKtOperations.
 */
package app.wallet.operation

import app.balance.Balance
import io.calvinor.kotlintezos.model.Mutez
import io.calvinor.kotlintezos.model.tzkt.TzKtOperation
import app.model.Token
import io.calvinor.kotlintezos.model.tzkt.dto.TzKtAlias

data class ReceiveOperation(
    override val token: Token,
    override val tzKtOperations: List<TzKtOperation>,
    override val destination: TzKtAlias,
    override val amount: Balance<*>
) : TransferOperation {
    override val type: Operation.OperationType = Operation.OperationType.RECEIVE
    override val result: Mutez? = null

}
