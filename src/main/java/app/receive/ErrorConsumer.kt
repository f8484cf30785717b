/*
 * Posts each received value, cast to Throwable, as a Failure into qrData.
 */
package app.receive

import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer<T : Any>(private val viewModel: ReceiveViewModel) : Consumer<T> {

    override fun accept(t: T) {
        viewModel.qrData.value = Resource.Failure(t as Throwable)
    }
}
