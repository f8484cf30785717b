/*
 * Handles copy-button clicks by copying the fragment's migration address to the clipboard through
 * its activity, then showing a success snackbar on the clicked view; a null address does nothing.
 */
package app.migration

import android.view.View
import app.util.showSnackbar
import app.util.rx.ToolbarHelper
import io.calvinor.smartwallet.R
import io.reactivex.rxjava3.functions.Consumer

class CopyClickConsumer<T>(val fragment: MigrationSuccessFragment) : Consumer<View> {

    override fun accept(view: View) {
        fragment.migrationAddress?.let {
            ToolbarHelper.copyToClipboard(
                fragment.requireActivity(),
                it
            ) {
                view.showSnackbar(R.string.action_copy_success)
            }
        }
    }
}
