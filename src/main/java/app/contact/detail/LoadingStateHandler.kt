/*
 * Reacts to the delete outcome after hiding the loading overlay and restoring touches.
 */
package app.contact.detail

import io.calvinor.smartwallet.R
import app.util.*

class LoadingStateHandler(private val fragment: ContactDetailFragment) : (Boolean) -> Unit {

    override fun invoke(deletedContact: Boolean) {
        ContactDetailFragment.hideLoading(fragment)

        // True tells the listener and leaves the screen. False shows the two error strings joined
        // by one space: the generic text, a space, then the try-again text.
        if (deletedContact) {
            fragment.listener?.onContactDeleted()
            // Close view
            fragment.activity?.onBackPressed()
        } else {
            fragment.showMessage(
                fragment.getString(R.string.error_generic) + " " + fragment.getString(
                    R.string.error_try_again
                )
            )
        }

    }
}
