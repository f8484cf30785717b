/*
 * Passes the tapped contact to the fragment's selection listener, if one is set, through the
 * binder and observer.
 */
package app.ui.contact.list

import android.view.View
import app.contact.MagmaContact

/**
 * Click on a Contact
 */
class ContactClickListener(private val binder: ContactBinder, private val contact: MagmaContact) :
    View.OnClickListener {
    override fun onClick(view: View) {
        binder.listObserver.fragment.listener?.onContactSelected(contact)
    }
}
