/*
 * Forwards a row click to the fragment's listener as onContactSelected; nothing happens while that
 * listener is null.
 */
package app.send.amount

import android.view.View
import app.contact.MagmaContact as Contact

class ContactClickListener(
    val binder: ContactBinder,
    val contact: Contact
) : View.OnClickListener {
    override fun onClick(v: View?) {
        binder.owner.fragment.listener?.onContactSelected(contact)
    }
}
