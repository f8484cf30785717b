/*
 * Gives each contact row a click listener that reports that row's contact to the fragment's
 * listener.
 */
package app.send.amount

import android.view.View
import app.contact.MagmaContact as Contact

class ContactBinder(val owner: ContactsLoadedHandler) : (Contact, View) -> Unit {

    override fun invoke(contact: Contact, view: View) {
        view.setOnClickListener(ContactClickListener(this, contact))
    }
}
