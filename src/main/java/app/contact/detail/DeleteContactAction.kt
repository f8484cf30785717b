/*
 * Positive action of the delete dialog. It runs ToggleContactCallable as a Single and routes its
 * Boolean or its error into the view model's result.
 */
package app.contact.detail

import app.model.Resource
import app.util.*
import io.reactivex.rxjava3.core.Single

class DeleteContactAction(private val fragment: ContactDetailFragment) : () -> Unit {

    override fun invoke() {
        val contact = fragment.contact
        // With no contact the confirm does nothing, and not even Idle is posted.
        if (contact != null) {
            fragment.viewModel.run {
                resultLiveData.value = Resource.Idle()
                Single.fromCallable(ToggleContactCallable(this, contact))
                    .applySchedulers()
                    .subscribe(BooleanResultConsumer(this), ErrorConsumer(this))
            }
        }
    }
}
