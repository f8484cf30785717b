/*
 * Shows the loading overlay and blocks touches on the window while a delete runs; hideLoading
 * undoes both.
 */
package app.contact.detail

import android.view.WindowManager
import app.util.*

class ShowLoadingAction(private val fragment: ContactDetailFragment) : () -> Unit {

    override fun invoke() {
        fragment.binding.loading.root.show()
        // Screen dim
        fragment.activity?.window?.run {
            // Passing the flag as its own mask changes only that bit and leaves the other window
            // flags as they are.
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        }
    }
}
