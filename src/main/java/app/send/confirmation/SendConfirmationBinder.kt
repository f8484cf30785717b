/*
 * Builds the fragment's base binding by hand from its root view, which must be a FrameLayout
 * holding the loading frame and the error info view.
 */
package app.send.confirmation

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.ui.binding.InfoBinding
import app.ui.binding.LoadingFrameBinding
import io.calvinor.smartwallet.R
import io.calvinor.smartwallet.ui.base.info.InfoView

class SendConfirmationBinder : (Fragment) -> InfoBinding {

    override fun invoke(fragment: Fragment): InfoBinding {
        val view = fragment.requireView()
        val loadingLayout = view.findViewById<FrameLayout>(R.id.parent_loading) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.parent_loading)))
        // Each lookup throws NullPointerException naming the missing resource, and the loading
        // FrameLayout fills both slots of LoadingFrameBinding.
        return InfoBinding(view as FrameLayout,
            LoadingFrameBinding(loadingLayout, loadingLayout),
            view.findViewById<InfoView>(R.id.view_error) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.view_error))))
    }
}
