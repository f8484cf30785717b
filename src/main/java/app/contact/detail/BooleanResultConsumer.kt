/*
 * Receives the Boolean from the delete Single and publishes it as a Success result. The fragment
 * then passes that result to LoadingStateHandler.
 */
package app.contact.detail

import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

class BooleanResultConsumer(private val viewModel: ContactDetailViewModel) : Consumer<Any> {

    override fun accept(p1: Any) {
        val result = p1 as Boolean
        viewModel.resultLiveData.value = Resource.Success(result)
    }
}
