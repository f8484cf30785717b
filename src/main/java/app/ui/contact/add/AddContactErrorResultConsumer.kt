package app.ui.contact.add

import e.a.a.b.a.analytics.MessageEvent
import app.model.Resource
import e.c.a.e.c

class AddContactErrorResultConsumer(private val viewModel: AddContactViewModel, newName: String, newAddress: String) : c<Throwable> {
    override fun accept(throwable: Throwable) {
        viewModel.addResult.setValue(Resource.Failure(throwable))
        // Failures are tracked only in state 1, as in AddContactResultConsumer.
        if (viewModel.state == 1) {
            viewModel.analytics.trackMessage(MessageEvent.ADD_CONTACT_ERROR)
        }
    }
}
