/*
 * Handles an add-contact failure in the fragment by hiding the loading state. An
 * IllegalArgumentException shows the already-exists dialog; any other throwable goes to the
 * generic error display.
 */
package app.ui.contact.add

import app.util.showDialog
import app.util.showError
import io.calvinor.smartwallet.R

class AddContactErrorHandler(private val fragment: AddContactFragment) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        fragment.run {
            hideLoading()
            // ContactLoadedConsumer uses IllegalArgumentException for a picked contact that
            // already holds a Tezos address.
            if (throwable is IllegalArgumentException) {
                // Without an activity, no dialog appears.
                activity?.run {
                    showDialog(
                            this,
                            message = getString(R.string.con_error_already_exists)
                    )
                }
            } else {
                showError(throwable)
            }
        }
    }
}
