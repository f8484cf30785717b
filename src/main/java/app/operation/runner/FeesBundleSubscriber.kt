/*
 * Adapts the node client's bundle fee call to an RxJava Single of OperationFees. On each
 * subscription it logs the operation type and builds an observer around the emitter through
 * ErrorReporter. It then starts feesBundle with that observer as the callback. Errors handed to
 * the observer's handler are reported under BUNDLE_FEES.
 */
package app.operation.runner

import app.injection.network.ErrorReporter
import app.injection.network.OperationType
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.calvinor.kotlintezos.TezosNodeClient
import io.calvinor.kotlintezos.fees.FeesPolicy
import io.calvinor.kotlintezos.model.operation.fees.OperationFees
import io.calvinor.kotlintezos.wallet.CreatedWallet

class FeesBundleSubscriber<T>(
    private val service: TezosNodeClient,
    private val operations: List<*>,
    private val source: String,
    private val signatureProvider: CreatedWallet,
    private val feesPolicy: FeesPolicy,
    private val context: ErrorReporter
) : SingleOnSubscribe<OperationFees> {

    override fun subscribe(emitter: SingleEmitter<OperationFees>) {
        val operationType = OperationType.BUNDLE_FEES
        context.logger.log("Source: ${operationType.name}")
        // The lambda is given each error the observer reports and tags it with the fee operation
        // type.
        val callback = context.createErrorObserver(emitter) { error ->
            context.reportError(operationType, error)
        }
        // The request starts per subscription, so subscribing twice asks for fees twice.
        service.feesBundle(
            operations = operations,
            source = source,
            signatureProvider = signatureProvider,
            feesPolicy = feesPolicy,
            callback = callback
        )
    }
}
