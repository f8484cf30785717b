package e.a.a.b.a.operations

import io.calvinor.kotlintezos.rpc.tzkt.TzKtOperationRpc

import app.injection.network.OperationType
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe

/**
 * The request is sent once per subscription. It completes or fails through the observer the
 * reporter builds for WAIT_INJECTION.
 */
class InjectionSubscriber<T>(private val context: OperationContext, private val operationHash: String) : CompletableOnSubscribe {
  override fun subscribe(observer: CompletableEmitter) {
    val client = context.client
    val emitter = context.emitter

    client.client.send(
        TzKtOperationRpc(operationHash),
        emitter.createErrorObserver(observer, OperationType.WAIT_INJECTION)
    )
  }
}
