package app.main.nav.operations

import app.contact.MagmaContact
import java.util.concurrent.Callable

/**
 * Supplies the one contact whose history is shown, for name lookup.
 */
class GetContactCallable(private val contact: MagmaContact) : Callable<List<MagmaContact>> {
    override fun call(): List<MagmaContact> = listOf(contact)
}
