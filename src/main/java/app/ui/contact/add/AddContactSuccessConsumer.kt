/*
 * Handles a newly inserted contact. It wraps the contact as a (true, contact) Success, the same
 * pair type the update path uses, so observers of the add result handle both alike.
 */
package app.ui.contact.add

import e.a.a.b.a.analytics.MessageEvent
import app.contact.MagmaContact
import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

class AddContactSuccessConsumer(private val viewModel: AddContactViewModel) : Consumer<MagmaContact> {
    override fun accept(contact: MagmaContact) {
        viewModel.addResult.setValue(Resource.Success(true to contact))
        viewModel.analytics.trackMessage(MessageEvent.ADD_CONTACT_SUCCESS)
    }
}
