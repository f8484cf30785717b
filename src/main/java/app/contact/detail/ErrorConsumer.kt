/*
 * Turns an error from the delete Single into a Failure result, which the fragment hands to
 * ErrorHandler.
 */
package app.contact.detail

import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer(private val viewModel: ContactDetailViewModel) : Consumer<Any> {

    override fun accept(p1: Any) {
        val error = p1 as Throwable
        viewModel.resultLiveData.value = Resource.Failure(error)
    }
}
