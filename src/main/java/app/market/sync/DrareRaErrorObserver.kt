package app.market.sync

class DrareRaErrorObserver<T>(
    private val viewModel: MarketSyncViewModel
) : io.reactivex.rxjava3.functions.Consumer<T> {
	override fun accept(t: T) {
		// Errors reach only the view model's log; updates is left unchanged.
		val exception = t as Throwable
		viewModel.logError(exception)
	}
}
