package app.delegate2

import app.injection.network.OperationType
import e.c.a.b.m
import e.c.a.b.o

class DelegateObservable<T>(private val repository: DelegateRepository, private val address: String) : o<String> {

    /**
     * Each subscription asks the node for the delegate of this address, through the
     * telemetry-wrapped emitter.
     */
    override fun a(emitter: m<String>) {
        repository.tezosNodeClient.getDelegate(
            address,
            repository.emitter.sendEvent(emitter, OperationType.GET_DELEGATE)
        )
    }
}
