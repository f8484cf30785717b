/*
 * Stores the contact in state 2 when isOnly is true and in state 3 otherwise, then publishes it as
 * a Success on contactResult. isEdit, isSubmitEnabled and ContactFormBinder branch on these
 * states.
 */
package app.ui.contact.add

import app.contact.MagmaContact
import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

class SaveContactConsumer(private val viewModel: AddContactViewModel, private val contact: MagmaContact) : Consumer<Boolean> {
    override fun accept(isOnly: Boolean) {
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
