/*
 * Publishes a failed list load as Resource.Failure carrying the throwable, replacing the Loading
 * value.
 */
package app.exchange.currency

import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

class ListErrorObserver(private val viewModel: CurrencyViewModel) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        viewModel.mutableItems.value = Resource.Failure(e)
    }
}
