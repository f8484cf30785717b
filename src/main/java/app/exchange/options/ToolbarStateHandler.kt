/*
 * Responds to app-bar state changes on the big-warning screen by switching between the large
 * expanded title with its scrim and a plain toolbar title. It reads views through the fragment's
 * binding on every call, so it must only run while that fragment's view exists.
 */
package app.exchange.options

import app.ui.widget.AppBarStateListener.AppBarState
import app.util.gone
import app.util.visible
import com.google.android.material.appbar.AppBarLayout

class ToolbarStateHandler(
    private val fragment: PriceImpactWarningFragment,
    private val title: String
) : ((AppBarLayout, AppBarState) -> Unit) {

    /**
     * IDLE, the state between fully collapsed and fully expanded, leaves the views as they are.
     */
    override fun invoke(layout: AppBarLayout, state: AppBarState) {
        when (state) {
            AppBarState.COLLAPSED -> {
                fragment.binding.appBarContainer.expandedTitle.gone()
                fragment.binding.appBarContainer.scrim.gone()
                fragment.binding.appBarContainer.toolbar.title = title
            }
            AppBarState.EXPANDED -> {
                fragment.binding.appBarContainer.expandedTitle.visible()
                fragment.binding.appBarContainer.scrim.visible()
                fragment.binding.appBarContainer.toolbar.title = null
            }
            AppBarState.IDLE -> {}
        }
    }
}
