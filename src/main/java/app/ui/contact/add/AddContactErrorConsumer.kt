/*
 * Handles a failed insert of a new contact. It publishes the throwable as a Failure on the add
 * result, then logs an add-contact error event.
 */
package app.ui.contact.add

import e.a.a.b.a.analytics.MessageEvent
import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

class AddContactErrorConsumer(private val viewModel: AddContactViewModel) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        viewModel.addResult.setValue(Resource.Failure(throwable))
        viewModel.analytics.trackMessage(MessageEvent.ADD_CONTACT_ERROR)
    }
}
