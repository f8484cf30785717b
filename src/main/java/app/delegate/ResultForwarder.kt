package app.delegate

import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

/**
 * Publishes the loaded list; it is also kept whole for searchBaker.
 */
class ResultForwarder(private val viewModel: DelegateViewModel) : Consumer<DelegateData> {
    override fun accept(data: DelegateData) {
        viewModel.allDelegates = data
        viewModel.mutableState.value = Resource.Success(data)
    }
}
