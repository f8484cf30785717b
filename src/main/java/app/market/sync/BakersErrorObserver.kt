/*
 * Casts each emitted item to Throwable and passes it to the view model's logError.
 */
package app.market.sync

import io.reactivex.rxjava3.functions.Consumer

class BakersErrorObserver<T : Any>(
    private val viewModel: MarketSyncViewModel
) : Consumer<T> {
    override fun accept(t: T) {
        val exception = t as Throwable
        viewModel.logError(exception)
    }
}
