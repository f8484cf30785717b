package app.pin

import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

class PinErrorHandler<T : Any>(private val viewModel: PinCreateViewModel) : Consumer<T> {
    override fun accept(t: T) {
        // The cast assumes T is a Throwable; the error is set before navigating back.
        viewModel.events.value = Resource.Failure(t as Throwable)
        viewModel.goBack()
    }
}
