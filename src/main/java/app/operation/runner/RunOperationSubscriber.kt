/*
 * Wraps the node client's runOperation call as an RxJava Single of String. Each subscription logs
 * RUN_OPERATION, builds an observer around the emitter through ErrorReporter, and passes it as the
 * callback.
 */
package app.operation.runner

import app.injection.network.ErrorReporter
import app.injection.network.OperationType
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.calvinor.kotlintezos.TezosNodeClient
import io.calvinor.kotlintezos.wallet.CreatedWallet

class RunOperationSubscriber<T>(
    private val service: TezosNodeClient,
    private val operations: List<*>,
    private val source: String,
    private val signatureProvider: CreatedWallet,
    private val context: ErrorReporter
) : SingleOnSubscribe<String> {

    override fun subscribe(emitter: SingleEmitter<String>) {
        val operationType = OperationType.RUN_OPERATION
        context.logger.log("Source: ${operationType.name}")
        // Errors from this call are reported with RUN_OPERATION, while the fee subscriber uses
        // BUNDLE_FEES.
        val callback = context.createErrorObserver(emitter) { error ->
            context.reportError(operationType, error)
        }
        // The call starts anew for every subscription, so subscribing twice runs the operation
        // twice.
        service.runOperation(
            operations = operations,
            source = source,
            signatureProvider = signatureProvider,
            callback = callback
        )
    }
}
