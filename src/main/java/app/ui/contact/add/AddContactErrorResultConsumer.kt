/*
 * Handles a failed update of a loaded contact. It publishes the throwable as a Failure on the add
 * result, and logs an error event only while the view model is in state 1.
 */
package app.ui.contact.add

import e.a.a.b.a.analytics.MessageEvent
import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

class AddContactErrorResultConsumer(private val viewModel: AddContactViewModel, newName: String, newAddress: String) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        viewModel.addResult.setValue(Resource.Failure(throwable))
        if (viewModel.state == 1) {
            viewModel.analytics.trackMessage(MessageEvent.ADD_CONTACT_ERROR)
        }
    }
}
