package app.market.sync

class CurrenciesErrorObserver<T>(
    private val viewModel: MarketSyncViewModel
) : e.c.a.e.c<T> {
    override fun accept(t: T) {
        // The error is only logged through the view model; no state is changed.
        val exception = t as Throwable
        viewModel.logError(exception)
    }
}
