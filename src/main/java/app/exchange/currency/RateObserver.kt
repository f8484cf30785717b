/*
 * Publishes the fetched price as Resource.Success on the view model's rate, replacing Loading.
 */
package app.exchange.currency

import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

class RateObserver(private val viewModel: CurrencyViewModel) : Consumer<Double> {
    override fun accept(rate: Double) {
        viewModel.mutableRate.value = Resource.Success(rate)
    }
}
