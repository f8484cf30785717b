package app.ui.contact.list

import android.view.View
import app.contact.MagmaContact

/**
 * A Binder will merge [MagmaContact] items with [View]s & display them
 */
class ContactBinder(val listObserver: ContactsListObserver) :
    ViewBinder<MagmaContact, View> {
    /**
     * A new listener per bind replaces any left on a recycled view.
     */
    override fun invoke(contact: MagmaContact, view: View) {
        view.setOnClickListener(ContactClickListener(this, contact))
    }
}
