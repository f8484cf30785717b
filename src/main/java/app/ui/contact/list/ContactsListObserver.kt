package app.ui.contact.list

import app.contact.MagmaContact
import app.util.hide
import app.util.show

/**
 * Logic to follow when a list of [MagmaContact] is received
 */
class ContactsListObserver(val fragment: ContactListFragment) :
    (List<MagmaContact>) -> Unit {

    /**
     * Stops the spinner, swaps the empty view for the list and installs a new adapter for each
     * result.
     */
    override fun invoke(contacts: List<MagmaContact>) {
        fragment.apply {
            hideRefreshing()
            binding.emptyStatus?.hide()
            binding.contactList?.show()

            // Display contacts
            binding.contactList?.adapter = ContactAdapter(contacts, ContactBinder(this@ContactsListObserver))
        }
    }

}
