/*
 * Handles a failed contact load by hiding the loading indicator and showing the error.
 */
package app.send.amount

import androidx.recyclerview.widget.RecyclerView
import app.util.showError
import io.calvinor.smartwallet.R

class ContactsErrorHandler(val fragment: RecipientFragment) :
    (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        fragment.hideLoading()
        fragment.showError(e)

        // With no adapter set, null differs from 0, so the empty state stays hidden.
        if (fragment.view!!.findViewById<RecyclerView>(R.id.list)!!.adapter?.itemCount == 0) {
            fragment.updateEmptyState()
        }
    }

}
