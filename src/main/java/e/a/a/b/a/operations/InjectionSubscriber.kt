package e.a.a.b.a.operations

import io.calvinor.kotlintezos.rpc.tzkt.TzKtOperationRpc

import app.injection.network.OperationType
import io.calvinor.kotlintezos.concurrent.ErrorObserver
import io.calvinor.kotlintezos.model.TezosError
import io.calvinor.kotlintezos.model.tzkt.TzKtOperation
import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.core.FlowableOnSubscribe

/**
 * The request is sent once per subscription. It emits the indexer's operations and completes, or
 * fails with the error the reporter logs for WAIT_INJECTION.
 */
class InjectionSubscriber(private val context: OperationContext, private val operationHash: String) : FlowableOnSubscribe<List<TzKtOperation>> {
  override fun subscribe(observer: FlowableEmitter<List<TzKtOperation>>) {
    val client = context.client
    val emitter = context.emitter

    client.client.send(
        TzKtOperationRpc(operationHash),
        object : ErrorObserver<List<TzKtOperation>> {
          override fun onSuccess(value: List<TzKtOperation>) {
            observer.onNext(value)
            observer.onComplete()
          }

          override fun onError(error: TezosError) {
            emitter.logError(error, OperationType.WAIT_INJECTION)
            observer.tryOnError(error)
          }
        }
    )
  }
}
