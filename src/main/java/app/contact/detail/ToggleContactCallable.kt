/*
 * Deletes the contact inside Single.fromCallable and returns the Boolean that becomes the screen's
 * result.
 */
package app.contact.detail

import app.contact.MagmaContact
import app.di.context.DeleteContactDataFunction
import app.di.context.DeleteRawContactFunction
import java.util.concurrent.Callable

class ToggleContactCallable(private val viewModel: ContactDetailViewModel, private val contact: MagmaContact) : Callable<Boolean> {

    override fun call(): Boolean =
        viewModel.run {
            // When isOnlyContact is true, DeleteRawContactFunction removes the raw contact;
            // otherwise DeleteContactDataFunction is used. Both run through
            // phoneBookLocalSource.withContentResolver. A thrown exception reaches ErrorConsumer
            // instead of BooleanResultConsumer.
            if (useCase.isOnlyContact(contact)) {
                useCase.phoneBookLocalSource.withContentResolver(DeleteRawContactFunction(useCase.phoneBookLocalSource, contact))
            } else {
                useCase.phoneBookLocalSource.withContentResolver(DeleteContactDataFunction(useCase.phoneBookLocalSource, contact))
            }
        }
}
