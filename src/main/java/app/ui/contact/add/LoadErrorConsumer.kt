package app.ui.contact.add

import app.model.Resource
import e.c.a.e.c

/**
 * Load failures go to contactResult; state and contact stay unchanged.
 */
class LoadErrorConsumer(private val viewModel: AddContactViewModel) : c<Throwable> {
    override fun accept(throwable: Throwable) {
        viewModel.contactResult.setValue(Resource.Failure(throwable))
    }
}
