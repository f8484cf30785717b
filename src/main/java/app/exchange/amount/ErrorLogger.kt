/*
 * Reports errors from exchange chains as a Resource.Failure on resultLiveData rather than showing
 * them directly.
 */
package app.exchange.amount

import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

internal class ErrorLogger(private val viewModel: ExchangeViewModel) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        viewModel.resultLiveData.setValue(Resource.Failure(e))
    }
}
