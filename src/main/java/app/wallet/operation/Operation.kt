/*
 * Common contract for wallet history entries: the underlying TzKt operations, an optional mutez
 * result, a category and the token involved.
 */
package app.wallet.operation

import io.calvinor.kotlintezos.model.Mutez
import io.calvinor.kotlintezos.model.tzkt.TzKtOperation
import app.model.Token

interface Operation {
    val result: Mutez?
    val tzKtOperations: List<TzKtOperation>
    val type: OperationType
    val token: Token

    enum class OperationType {
        SEND,
        RECEIVE,
        SWAP,
        DELEGATE,
        ORIGINATION,
        REVEAL,
        UNKNOWN
    }
}
