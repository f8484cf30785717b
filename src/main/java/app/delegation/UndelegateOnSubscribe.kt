/*
 * Submits a delegation operation with no delegate once the Single is subscribed, which removes the
 * account's current baker. The signer's main address is the source, and success or failure reaches
 * the emitter through the reporter's error observer tagged UNDELEGATE.
 */
package app.delegation

import app.injection.network.OperationType as OperationSource
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.calvinor.kotlintezos.crypto.SignatureProvider
import io.calvinor.kotlintezos.model.operation.OperationType
import io.calvinor.kotlintezos.model.operation.params.DelegationParams
import io.calvinor.kotlintezos.fees.FeesPolicy

/**
 * Perform a remove delegation operation.
 */
class UndelegateOnSubscribe(private val manager: DelegationManager, private val signatureProvider: SignatureProvider) : SingleOnSubscribe<String> {
    override fun subscribe(emitter: SingleEmitter<String>) {
        val mainAddress = signatureProvider.getMainAddress()
        // The null delegate in DelegationParams is what sets this apart from delegating to a
        // baker.
        manager.tezosNodeClient.runOperation(
            OperationType.DELEGATION,
            mainAddress,
            DelegationParams(mainAddress, null),
            signatureProvider,
            FeesPolicy.ConfiguredFeesPolicy(),
            manager.emitter.createErrorObserver(emitter, OperationSource.UNDELEGATE)
        )
    }
}
