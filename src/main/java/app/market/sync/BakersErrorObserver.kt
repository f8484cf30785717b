package app.market.sync

class BakersErrorObserver<T>(
    private val viewModel: MarketSyncViewModel
) : e.c.a.e.c<T> {
    override fun accept(t: T) {
        // Any value that is not a Throwable makes this cast throw ClassCastException.
        val exception = t as Throwable
        viewModel.logError(exception)
    }
}
