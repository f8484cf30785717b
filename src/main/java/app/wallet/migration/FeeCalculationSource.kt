/*
 * Asks the node to estimate fees for a prepared list of operations and passes the result to a
 * Single subscriber. The signer supplies both the source address and the signing, and any failure
 * is logged as a migration fee error.
 */
package app.wallet.migration

import app.injection.network.OperationType
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.calvinor.kotlintezos.crypto.SignatureProvider
import io.calvinor.kotlintezos.model.operation.Operation
import io.calvinor.kotlintezos.model.operation.fees.FeeCalculation
import io.calvinor.kotlintezos.fees.FeesPolicy.ConfiguredFeesPolicy

class FeeCalculationSource(
    val service: MigrationService,
    val operations: List<Operation>,
    val signer: SignatureProvider
) : SingleOnSubscribe<FeeCalculation> {

    override fun subscribe(emitter: SingleEmitter<FeeCalculation>) {
        // The node call runs inside subscribe, so each new subscriber starts a fresh estimate with
        // a new configured fee policy.
        service.tezosNodeClient.calculateFees(
            operations, signer.mainAddress, signer, ConfiguredFeesPolicy(),
            service.emitter.createErrorObserver(emitter) {
                service.emitter.logError(it, OperationType.CALCULATE_MIGRATION_FEES)
            }
        )
    }
}
