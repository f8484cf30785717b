package app.util.rx

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * Makes the toolbar the host's action bar, so the fragment's option menu shows in it. In a dialog
 * the toolbar stays the dialog's own and the back arrow closes the dialog.
 */
fun Fragment.setupToolbar(toolbar: Toolbar, isBackVisible: Boolean = false) {
    if (this is DialogFragment) {
        if (isBackVisible) toolbar.setNavigationOnClickListener { dismiss() }
        return
    }
    val host = activity as? AppCompatActivity ?: return
    host.setSupportActionBar(toolbar)
    host.supportActionBar?.setDisplayHomeAsUpEnabled(isBackVisible)
    if (isBackVisible) toolbar.setNavigationOnClickListener { host.onBackPressed() }
}
