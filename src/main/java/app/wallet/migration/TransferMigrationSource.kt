/*
 * Submits a prepared operation list to the node as a Single of String. The given signer provides
 * the source address and signing, a configured fee policy is applied, and failures are logged as
 * migration transfer errors.
 */
package app.wallet.migration

import app.injection.network.OperationType
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.calvinor.kotlintezos.crypto.SignatureProvider
import io.calvinor.kotlintezos.model.operation.Operation
import io.calvinor.kotlintezos.fees.FeesPolicy.ConfiguredFeesPolicy

class TransferMigrationSource(
    val service: MigrationService,
    val operations: List<Operation>,
    val signer: SignatureProvider
) : SingleOnSubscribe<String> {

    override fun subscribe(emitter: SingleEmitter<String>) {
        // The submission runs inside subscribe, so subscribing twice submits the operations twice.
        service.tezosNodeClient.submitTransfer(operations, signer.mainAddress, signer, ConfiguredFeesPolicy(),
            service.emitter.createErrorObserver(emitter) {
                service.emitter.logError(it, OperationType.MIGRATION_TRANSFER)
            }
        )
    }
}
