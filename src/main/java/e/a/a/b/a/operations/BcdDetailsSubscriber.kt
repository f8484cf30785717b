/*
 * On subscription, fetches the BCD operation details for one hash and reports success or failure
 * through a callback built by the ErrorReporter and tagged GET_BCD_DETAILS.
 */
package e.a.a.b.a.operations

import io.calvinor.kotlintezos.rpc.bcd.BcdOperationRpc
import io.calvinor.kotlintezos.model.bcd.dto.BCDOperation

import app.injection.network.OperationType
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

class BcdDetailsSubscriber<T : Any>(private val context: OperationContext, private val operationHash: String) : SingleOnSubscribe<T> {
  override fun subscribe(observer: SingleEmitter<T>) {
    val bcdClient = context.bcdClient
    val emitter = context.emitter

    bcdClient.client.send(
        BcdOperationRpc(operationHash),
        emitter.createCallback(observer as SingleEmitter<List<BCDOperation>>, OperationType.GET_BCD_DETAILS)
    )
  }
}
