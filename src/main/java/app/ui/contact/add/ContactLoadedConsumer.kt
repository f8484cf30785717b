/*
 * Takes a contact picked from the phone book. One that already has a Tezos address becomes a
 * Failure with IllegalArgumentException. Otherwise the contact is stored in state 1, so addContact
 * will update it, and is published as a Success.
 */
package app.ui.contact.add

import app.contact.MagmaContact
import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

class ContactLoadedConsumer(private val viewModel: AddContactViewModel) : Consumer<MagmaContact> {
    override fun accept(contact: MagmaContact) {
        val res = if (contact.tezosAddresses.isNotEmpty()) {
            Resource.Failure(IllegalArgumentException())
        } else {
            viewModel.state = 1
            viewModel.contact = contact
            Resource.Success(contact)
        }
        viewModel.contactResult.setValue(res)
    }
}
