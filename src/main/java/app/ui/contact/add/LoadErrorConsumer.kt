/*
 * Publishes a contact-loading failure as a Failure on contactResult, the same LiveData that
 * carries loaded contacts.
 */
package app.ui.contact.add

import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

class LoadErrorConsumer(private val viewModel: AddContactViewModel) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        viewModel.contactResult.setValue(Resource.Failure(throwable))
    }
}
