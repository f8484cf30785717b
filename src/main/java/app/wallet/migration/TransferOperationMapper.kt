/*
 * Wraps a prepared operation list in a Single that submits it with the wallet's signer, using the
 * service of the checker that created this mapper.
 */
package app.wallet.migration

import app.model.Wallet
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.calvinor.kotlintezos.model.operation.Operation

class TransferOperationMapper(val flow: TransferAmountChecker, val params: Wallet) :
    Function<List<Operation>, Single<String>> {
    override fun apply(preparedOperations: List<Operation>): Single<String> {
        return Single.create(TransferMigrationSource(flow.service, preparedOperations, params.signer))
    }
}
