/*
 * Builds a ListScreenBinding by hand from a fragment's inflated view, looking up the list, loading
 * frame, toolbar and title by ID. Each missing view throws a NullPointerException that names its
 * resource, so the binding fails at once rather than holding a null.
 */
package app.settings

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListScreenBinding
import app.ui.binding.LoadingFrameBinding
import io.calvinor.smartwallet.R

class SettingsBindingFactory : (Fragment) -> ListScreenBinding {
    override fun invoke(fragment: Fragment): ListScreenBinding {
        // requireView throws if called before the fragment's view exists or after it is destroyed.
        val view = fragment.requireView()
        val recyclerView = view.findViewById<RecyclerView>(R.id.settings_list)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.settings_list)}")
        
        val loading = view.findViewById<View>(R.id.settings_loading)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.settings_loading)}")
        // The loading view must be a FrameLayout, or this cast throws. It is passed both as the
        // frame and as its own root.
        val loadingBinding = LoadingFrameBinding(loading as FrameLayout, loading)
        
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.toolbar)}")
        
        val toolbarTitle = view.findViewById<TextView>(R.id.toolbar_title)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.toolbar_title)}")
        
        // The fragment's root view is cast to FrameLayout, so the layout's root must be one.
        return ListScreenBinding(view as FrameLayout, recyclerView, loadingBinding, toolbar, toolbarTitle)
    }
}
