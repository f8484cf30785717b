/*
 * Estimates the total fee of a migration for one wallet. It builds the operation list, has the
 * node price it with that wallet's signer, then adds the main fee and the extra fees into one
 * amount.
 */
package app.wallet.migration

import app.model.Wallet
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.calvinor.kotlintezos.model.Mutez
import java.math.BigInteger

class MigrationFeeFlow(
    val source: String,
    val destination: String,
    val amount: Mutez,
    val balances: Map<String, BigInteger>,
    val delegate: String?,
    val service: MigrationService,
    fee: Mutez
) : Function<Wallet, Single<Mutez>> {
    override fun apply(params: Wallet): Single<Mutez> {
        // Every call builds a new operation list, so repeated estimates share no operations.
        return MigrationService.createMigration(service, source, destination, amount, balances, delegate)
            .flatMap(OperationFeeCalculator(this, params))
            .map(TotalFeeMapper(this))
    }
}
