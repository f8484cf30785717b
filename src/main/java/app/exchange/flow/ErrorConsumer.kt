/*
 * Error consumer for the quote stream. It posts the error, mapped through mapError, as a
 * Resource.Failure on mutableResult and then clears the view model.
 */
package app.exchange.flow

import app.balance.EmptyBalance
import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer<T: Any>(private val viewModel: ExchangeViewModel) : Consumer<T> {
    override fun accept(error: T) {
        // Callers must pass a Throwable; any other value fails this cast.
        val err = error as Throwable
        if (viewModel.rateMode.fromAmount is EmptyBalance) {
            viewModel.mutableResult.postValue(Resource.Failure(viewModel.mapError(err)))
        } else {
            viewModel.mutableResult.postValue(
                Resource.Failure(
                    viewModel.mapError(err),
                    null
                )
            )
        }
        viewModel.clear()
    }
}
