package app.core

import androidx.fragment.app.Fragment
import app.ui.binding.CollapsingHeaderBinding
import app.ui.widget.CollapsingTitleListener
import app.util.rx.setupToolbar

/**
 * Sets up the collapsing header: toolbar (with back when asked), expanded title, and the title
 * moving to the toolbar as the bar collapses.
 */
fun Fragment.setupAppBar(header: CollapsingHeaderBinding, title: String, isBackVisible: Boolean) {
    setupToolbar(header.toolbar, isBackVisible)
    header.expandedTitle.text = title
    header.appBar.addOnOffsetChangedListener(CollapsingTitleListener(header.expandedTitle, header.toolbar, title))
}
