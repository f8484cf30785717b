/*
 * Exchange of amountFrom in tokenFrom for amountTo in token; the received token fills the
 * Operation token slot.
 */
package app.wallet.operation

import app.balance.Balance
import app.extensions.totalMutez
import io.calvinor.kotlintezos.model.Mutez
import io.calvinor.kotlintezos.model.tzkt.TzKtOperation
import app.model.Token

data class SwapOperation(
    val tokenFrom: Token,
    override val token: Token, // TokenTo
    val amountFrom: Balance<*>,
    val amountTo: Balance<*>,
    override val tzKtOperations: List<TzKtOperation>
) : Operation {
    /**
     * Totals mutez over tzKtOperations at construction, independent of both swap amounts.
     */
    override val result: Mutez = tzKtOperations.totalMutez()
    override val type: Operation.OperationType = Operation.OperationType.SWAP
}
