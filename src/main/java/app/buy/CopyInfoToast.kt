package app.buy

import android.widget.Toast
import io.calvinor.smartwallet.R

class CopyInfoToast(private val action: PostCopyToastAction): Runnable {

    override fun run() {
        showToast()
        // This runs three seconds later, so the sheet may be detached; dismiss only while its
        // activity exists and is not destroyed.
        action.listener.fragment.apply {
            activity?.let { activity ->
                if (!activity.isDestroyed) {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    private fun showToast() {
        val context = action.context
        Toast.makeText(context, context.getString(R.string.buy_copy_info), Toast.LENGTH_LONG).show()
    }
}
