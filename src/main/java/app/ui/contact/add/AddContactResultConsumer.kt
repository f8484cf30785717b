/*
 * Handles a finished update of a loaded contact. It publishes the (written flag, contact) pair as
 * a Success on the add result, and in state 1 logs success or error by that flag.
 */
package app.ui.contact.add

import e.a.a.b.a.analytics.MessageEvent
import app.contact.MagmaContact
import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

class AddContactResultConsumer(private val viewModel: AddContactViewModel, newName: String, newAddress: String) : Consumer<Pair<Boolean, MagmaContact>> {
    override fun accept(result: Pair<Boolean, MagmaContact>) {
        viewModel.addResult.setValue(Resource.Success(result))
        if (viewModel.state == 1) {
            // first is true only when some phone book write reported success. A false flag is
            // still delivered as a Success but is logged as an error.
            if (result.first) {
                viewModel.analytics.trackMessage(MessageEvent.ADD_CONTACT_SUCCESS)
            } else {
                viewModel.analytics.trackMessage(MessageEvent.ADD_CONTACT_ERROR)
            }
        }
    }
}
