/*
 * Wraps useCase.isOnlyContact for one contact as a Callable, so it can run through a Single.
 */
package app.ui.contact.add

import app.contact.MagmaContact
import java.util.concurrent.Callable

class SaveContactCallable(private val viewModel: AddContactViewModel, private val contact: MagmaContact) : Callable<Boolean> {
    override fun call(): Boolean = viewModel.useCase.isOnlyContact(contact)
}
