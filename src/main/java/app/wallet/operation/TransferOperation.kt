/*
 * Adds a transferred amount and destination alias to Operation, shared by sends and receives.
 */
package app.wallet.operation

import app.balance.Balance
import io.calvinor.kotlintezos.model.tzkt.dto.TzKtAlias

/**
 * Represents a token transfer
 */
interface TransferOperation : Operation {
    val amount: Balance<*>
    val destination: TzKtAlias
}
