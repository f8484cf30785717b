package app.delegation

import app.injection.network.OperationSource
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import tezos.crypto.SignatureProvider
import tezos.model.operation.OperationType
import tezos.model.operation.delegation.DelegationParams
import tezos.service.FeesPolicy

/**
 * Once we have the baker address and have a signature provider ready to sign this, delegate.
 */
class DelegateOnSubscribe(private val manager: DelegationManager, private val signatureProvider: SignatureProvider, private val address: String) : SingleOnSubscribe<String> {
    override fun subscribe(emitter: SingleEmitter<String>) {
        // The main address is both the operation source and the delegator in the params.
        val mainAddress = signatureProvider.getMainAddress()
        // The result and any failure reach the emitter only through this error observer.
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
