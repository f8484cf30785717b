/*
 * Builds and submits a delegation operation from the signer's main address to the chosen baker
 * address once the Single is subscribed. The result or failure reaches the emitter through the
 * error observer that the manager's reporter creates, tagged as a DELEGATE operation.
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
 * Once we have the baker address and have a signature provider ready to sign this, delegate.
 */
class DelegateOnSubscribe(private val manager: DelegationManager, private val signatureProvider: SignatureProvider, private val address: String) : SingleOnSubscribe<String> {
    override fun subscribe(emitter: SingleEmitter<String>) {
        // The same main address serves both as the operation source and as the delegator inside
        // DelegationParams.
        val mainAddress = signatureProvider.getMainAddress()
        manager.tezosNodeClient.runOperation(
            OperationType.DELEGATION,
            mainAddress,
            DelegationParams(mainAddress, address),
            signatureProvider,
            FeesPolicy.ConfiguredFeesPolicy(),
            manager.emitter.createErrorObserver(emitter, OperationSource.DELEGATE)
        )
    }
}
