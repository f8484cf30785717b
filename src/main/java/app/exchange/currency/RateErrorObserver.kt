/*
 * Publishes a failed price fetch as Resource.Failure on the view model's rate, ending Loading.
 */
package app.exchange.currency

import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

class RateErrorObserver(private val viewModel: CurrencyViewModel) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        viewModel.mutableRate.value = Resource.Failure(e)
    }
}
