/*
 * Fetches the wallet's balance from the node as a Single. On subscribe it asks the node client for
 * the balance at the wallet address and logs any failure as a migration balance error.
 */
package app.wallet.migration

import app.model.Wallet
import app.injection.network.OperationType
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.calvinor.kotlintezos.model.Mutez

class BalanceMigrationSource(
    val params: Wallet,
    val context: MigrationDependencies
) : SingleOnSubscribe<Mutez> {

    override fun subscribe(emitter: SingleEmitter<Mutez>) {
        context.tezosNodeClient.balance(params.address, context.emitter.createErrorObserver(emitter) {
            context.emitter.logError(it, OperationType.MIGRATION_BALANCE)
        })
    }
}
