package app.operation.runner

import app.injection.network.ErrorReporter
import app.injection.network.OperationType
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import sdk.TezosNodeClient
import sdk.fees.FeesPolicy
import sdk.model.fees.OperationFees
import sdk.wallet.CreatedWallet

class FeesBundleSubscriber<T>(
    private val service: TezosNodeClient,
    private val operations: List<*>,
    private val source: String,
    private val signatureProvider: CreatedWallet,
    private val feesPolicy: FeesPolicy,
    private val context: ErrorReporter
) : SingleOnSubscribe<OperationFees> {

    /**
     * Every subscription starts a new feesBundle request; the emitter receives the result through
     * the callback.
     */
    override fun subscribe(emitter: SingleEmitter<OperationFees>) {
        val operationType = OperationType.BUNDLE_FEES
        context.logger.log("Source: ${operationType.name}")
        // Errors seen by the callback are reported under BUNDLE_FEES, so fee failures can be told
        // apart from run failures.
        val callback = context.createErrorObserver(emitter) { error ->
            context.reportError(operationType, error)
        }
        service.feesBundle(
            operations = operations,
            source = source,
            signatureProvider = signatureProvider,
            feesPolicy = feesPolicy,
            callback = callback
        )
    }
}
