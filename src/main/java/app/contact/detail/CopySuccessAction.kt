/*
 * Runs after a successful copy and shows the copy-success snackbar anchored to the clicked view.
 */
package app.contact.detail

import android.view.View
import app.util.*
import io.calvinor.smartwallet.R

class CopySuccessAction(private val view: View) : () -> Unit {
    override fun invoke() {
        view.showSnackbar(R.string.action_copy_success)
    }
}
