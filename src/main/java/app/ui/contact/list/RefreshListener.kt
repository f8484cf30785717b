package app.ui.contact.list

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Logic to follow when the user swipes down to refresh the contacts
 */
class RefreshListener(private val fragment: ContactListFragment) : SwipeRefreshLayout.OnRefreshListener {

    /**
     * Uses the same path as onResume, including the contacts permission check.
     */
    override fun onRefresh() {
        fragment.refreshContacts()
    }

}
