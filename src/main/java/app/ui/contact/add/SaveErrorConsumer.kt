package app.ui.contact.add

import app.model.Resource
import e.c.a.e.c

/**
 * Failures are published as they are; state and contact are left untouched.
 */
class SaveErrorConsumer(private val viewModel: AddContactViewModel) : c<Throwable> {
    override fun accept(throwable: Throwable) {
        viewModel.contactResult.setValue(Resource.Failure(throwable))
    }

}
