/*
 * Starts a migration to a contract address for a wallet. It checks the requested amount against
 * the saved tez balance, builds the batch from saved state and hands it to the submission step.
 */
package app.wallet.migration

import app.model.Wallet
import io.calvinor.smartwallet.data.model.error.InsufficientXTZ
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.calvinor.kotlintezos.model.Mutez

class TransferAmountChecker(
    val contractAddress: String,
    val service: MigrationService,
    val amount: Mutez,
) : Function<Wallet, Single<String>> {

    override fun apply(params: Wallet): Single<String> {
        val (address, balances, delegate) = service.loadState()
        val funds = service.userPreferences.tezBalance
        // An amount larger than the saved balance fails at once, before any operation is built.
        if (amount > funds) {
            throw InsufficientXTZ()
        }
        // The tez transfer carries what remains after amount. For example, funds of 10 tez and an
        // amount of 2 tez send 8. Equal values leave zero, so no tez transfer is added.
        val remaining = funds.minus(amount)
        return MigrationService.createMigration(service, address, contractAddress,
            remaining, balances, delegate
        ).flatMap(TransferOperationMapper(this, params))
    }
}
