/*
 * Success consumer that casts the value to SwapConfirmationForView, posts it as Resource.Success
 * on mutableResult, then clears the view model.
 */
package app.exchange.flow

import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

class ResultConsumer<T: Any>(private val viewModel: ExchangeViewModel) : Consumer<T> {
    override fun accept(result: T) {
        val data = result as SwapConfirmationForView
        viewModel.mutableResult.postValue(Resource.Success(data))
        viewModel.clear()
    }
}
