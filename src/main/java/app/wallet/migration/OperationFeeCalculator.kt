/*
 * Turns a prepared operation list into a fee-estimate Single. It takes the service from the owning
 * fee flow and the signer from the wallet, and the node call runs only when that Single is
 * subscribed.
 */
package app.wallet.migration

import app.model.Wallet
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.calvinor.kotlintezos.model.operation.Operation
import io.calvinor.kotlintezos.model.operation.fees.FeeCalculation

class OperationFeeCalculator(val flow: MigrationFeeFlow, val params: Wallet) :
    Function<List<Operation>, Single<FeeCalculation>> {
    override fun apply(preparedOperations: List<Operation>): Single<FeeCalculation> {
        return Single.create(FeeCalculationSource(flow.service, preparedOperations, params.signer))
    }
}
