/*
 * Turns the exchange client's callback-based pool fetch into an RxJava Single, logging the
 * operation and reporting failures through the ErrorReporter that the loader's source holds.
 */
package app.transfer.flow

import app.injection.network.OperationType
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.calvinor.kotlintezos.dexter.DexterExchange
import io.calvinor.kotlintezos.dexter.DexterPool

class DexterPoolSubscriber(private val loader: ClientPoolLoader,
                           private val client: DexterExchange):
    SingleOnSubscribe<DexterPool> {
    override fun subscribe(emitter: SingleEmitter<DexterPool>) {
        val reporter = loader.source.emitter
        val operationType = OperationType.DEXTER_POOL
        reporter.analyticsDelegate.log("Source: ${operationType.name}")
        // The callback is built around the emitter, so getPool's outcome reaches subscribers
        // through it, and the lambda logs errors tagged DEXTER_POOL.
        val callback = reporter.createErrorObserver(emitter) { error -> reporter.logError(error, operationType) }
        client.getPool(callback)
    }
}
