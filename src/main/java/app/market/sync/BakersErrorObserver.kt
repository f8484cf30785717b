package app.market.sync

class BakersErrorObserver<T>(
    private val viewModel: MarketSyncViewModel
) : io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(t: T) {
        // Any value that is not a Throwable makes this cast throw ClassCastException.
        val exception = t as Throwable
        viewModel.logError(exception)
    }
}
