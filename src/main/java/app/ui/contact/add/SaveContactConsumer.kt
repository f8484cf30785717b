package app.ui.contact.add

import app.contact.MagmaContact
import app.model.Resource
import e.c.a.e.c

class SaveContactConsumer(private val viewModel: AddContactViewModel, private val contact: MagmaContact) : c<Boolean> {
    override fun accept(isOnly: Boolean) {
        // Both outcomes adopt contact as the edit target; only the state differs: 2 when only, 3
        // otherwise.
        val res = if (isOnly) {
            viewModel.state = 2
            viewModel.contact = contact
            Resource.Success(contact)
        } else {
            viewModel.state = 3
            viewModel.contact = contact
            Resource.Success(contact)
        }
        viewModel.contactResult.setValue(res)
    }
}
