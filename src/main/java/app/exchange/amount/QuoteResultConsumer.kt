/*
 * Publishes a finished swap request to the view model's validation LiveData as a success. This is
 * the success path that matches ErrorConsumer's failure path.
 */
package app.exchange.amount

import e.a.a.b.e.swap.SwapRequest
import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

internal class QuoteResultConsumer<T>(private val presenter: ExchangeViewModel): Consumer<SwapRequest> {
    override fun accept(t: SwapRequest) {
        presenter.validationLiveData.value = Resource.Success(t)
    }
}
