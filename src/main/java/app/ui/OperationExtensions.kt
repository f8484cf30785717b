package app.ui

import io.calvinor.kotlintezos.dexter.DexContracts
import io.calvinor.kotlintezos.model.tzkt.TzKtOperation
import io.calvinor.kotlintezos.model.tzkt.TzKtTransaction

/**
 * True for the transaction that calls a swap contract's tez-to-token or token-to-tez entrypoint.
 */
fun isTokenTransaction(operation: TzKtOperation): Boolean {
    val entrypoint = (operation as? TzKtTransaction)?.parameters?.entrypoint
    return DexContracts.values().any { it.entrypoint == entrypoint }
}
