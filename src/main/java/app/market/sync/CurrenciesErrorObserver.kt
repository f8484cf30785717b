package app.market.sync

class CurrenciesErrorObserver<T>(
    private val viewModel: MarketSyncViewModel
) : io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(t: T) {
        // The error is only logged through the view model; no state is changed.
        val exception = t as Throwable
        viewModel.logError(exception)
    }
}
