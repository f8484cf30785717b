package app.util.rx

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.ui.binding.CollapsingHeaderBinding
import app.ui.binding.CollapsingTitleBinding
import app.ui.widget.CollapsingTitleListener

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

/**
 * Sets up the header's toolbar as above and shows [title] in the header.
 */
fun Fragment.setupToolbar(header: CollapsingHeaderBinding, title: String, hasBackAction: Boolean = false) {
    setupToolbar(header.toolbar, hasBackAction)
    header.setTitleText(title)
}

/**
 * Shows [title] large in the expanded header and in the toolbar once the header is collapsed.
 */
fun CollapsingHeaderBinding.setTitleText(title: String) {
    expandedTitle.text = title
    appBar.addOnOffsetChangedListener(CollapsingTitleListener(expandedTitle, toolbar, title))
}

fun CollapsingTitleBinding.setTitleText(title: String) {
    expandedTitle.text = title
    appBar.addOnOffsetChangedListener(CollapsingTitleListener(expandedTitle, toolbar, title))
}
