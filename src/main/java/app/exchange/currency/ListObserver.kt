/*
 * Publishes the mapped currency list as Resource.Success, replacing the Loading value set by
 * getCurrencies.
 */
package app.exchange.currency

import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

class ListObserver(private val viewModel: CurrencyViewModel) : Consumer<List<CurrencyListItem>> {
    override fun accept(items: List<CurrencyListItem>) {
        viewModel.mutableItems.value = Resource.Success(items)
    }
}
