/*
 * On subscription, asks the node client for the delegate of the given address, passing a handler
 * that the telemetry emitter builds from the subscriber's emitter and GET_DELEGATE.
 */
package app.delegate2

import app.injection.network.OperationType
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

class DelegateObservable<T>(private val repository: DelegateRepository, private val address: String) : ObservableOnSubscribe<String> {

    override fun subscribe(emitter: ObservableEmitter<String>) {
        repository.tezosNodeClient.getDelegate(
            address,
            repository.emitter.sendEvent(emitter, OperationType.GET_DELEGATE)
        )
    }
}
