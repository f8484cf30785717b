/*
 * Casts each DrareRa refresh error to Throwable and hands it to the view model's logError.
 */
package app.market.sync

import io.reactivex.rxjava3.functions.Consumer

class DrareRaErrorObserver<T : Any>(
    private val viewModel: MarketSyncViewModel
) : Consumer<T> {
	override fun accept(t: T) {
		val exception = t as Throwable
		viewModel.logError(exception)
	}
}
