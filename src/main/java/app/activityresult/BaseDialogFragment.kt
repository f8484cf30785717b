/*
 * Dialog base that the host BaseActivity's component injects on attach, and that calls the
 * onDialogClosed hook each time its view is destroyed.
 */
package app.activityresult

import android.content.Context
import androidx.fragment.app.DialogFragment

open class BaseDialogFragment : DialogFragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? BaseActivity)?.appComponent?.injectDialog(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onDialogClosed()
    }

    open fun onDialogClosed() {}
}
