/*
 * Publishes a stream error to the view model's validation LiveData as a failed resource.
 */
package app.exchange.amount

import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

internal class ErrorConsumer<T>(private val presenter: ExchangeViewModel): Consumer<Throwable> {
    override fun accept(t: Throwable) {
        presenter.validationLiveData.value = Resource.Failure(t)
    }
}
