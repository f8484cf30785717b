package app.main.nav.operations

import app.contact.MagmaContact
import java.util.concurrent.Callable

/**
 * Reads the phone book contacts whose names replace the addresses of the list.
 */
class GetContactsCallable(private val viewModel: OperationsViewModel) : Callable<List<MagmaContact>> {
    override fun call(): List<MagmaContact> = viewModel.contactsUseCase.readContacts()
}
