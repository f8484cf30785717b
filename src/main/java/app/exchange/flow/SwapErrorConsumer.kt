package app.exchange.flow

import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

/**
 * Posts the mapped error of a failed swap.
 */
class SwapErrorConsumer(private val viewModel: ExchangeViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.mutableOperation.postValue(Resource.Failure(viewModel.mapError(error)))
    }
}
