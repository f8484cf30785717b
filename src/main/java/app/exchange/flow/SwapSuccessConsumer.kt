package app.exchange.flow

import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

/**
 * Posts the hash of the sent swap.
 */
class SwapSuccessConsumer(private val viewModel: ExchangeViewModel) : Consumer<String> {
    override fun accept(operationHash: String) {
        viewModel.mutableOperation.postValue(Resource.Success(operationHash))
    }
}
