/*
 * Ends a save by hiding the loading overlay. When the pair's flag is true, it passes the contact
 * to the listener, if there is one, and otherwise it shows a generic try-again toast.
 */
package app.ui.contact.add

import app.contact.MagmaContact
import app.util.showToast
import io.calvinor.smartwallet.R

internal class SaveSuccessHandler(
    private val fragment: AddContactFragment
) : (Pair<Boolean, MagmaContact>) -> Unit {
    override fun invoke(it: Pair<Boolean, MagmaContact>) {
        fragment.hideLoading()
        val (saved, data) = it
        if (saved) {
            fragment.listener?.onContactSaved(
                data
            )
        } else {
            fragment.showToast("${fragment.getString(R.string.error_generic)} ${fragment.getString(R.string.error_try_again)}")
        }
    }
}
