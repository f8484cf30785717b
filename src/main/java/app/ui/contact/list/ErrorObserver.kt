package app.ui.contact.list

import app.util.showError

/**
 * Logic to follow when loading the contacts fails
 */
class ErrorObserver(private val fragment: ContactListFragment) :
    (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        fragment.hideRefreshing()
        fragment.showError(error)

        // Show the empty state only if the list is empty
        val adapter = fragment.binding.contactList.adapter
        // A null adapter means no list was ever set, so the empty state stays hidden.
        if (adapter != null && adapter.itemCount == 0) {
            fragment.showEmptyState()
        }
    }
}
