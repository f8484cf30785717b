/*
 * Publishes a failed isOnlyContact check as a Failure on contactResult, leaving state and contact
 * unchanged.
 */
package app.ui.contact.add

import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

class SaveErrorConsumer(private val viewModel: AddContactViewModel) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        viewModel.contactResult.setValue(Resource.Failure(throwable))
    }

}
