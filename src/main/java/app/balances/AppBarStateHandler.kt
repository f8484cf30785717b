/*
 * Reacts to app bar collapse and expand events by hiding or showing the expanded title and the
 * receive, send and exchange actions on the fragment's binding. Any other state leaves the views
 * unchanged.
 */
package app.balances

import com.google.android.material.appbar.AppBarLayout
import app.ui.widget.AppBarStateListener
import app.util.hide
import app.util.invisible
import app.util.isExchangeable
import app.util.show

class AppBarStateHandler(private val fragment: TokenDetailFragment) :
    (AppBarLayout, AppBarStateListener.AppBarState) -> Unit {
    override fun invoke(appBar: AppBarLayout, state: AppBarStateListener.AppBarState) {
        when (state) {
            AppBarStateListener.AppBarState.COLLAPSED -> {
                fragment.binding.expandedTitle.root.hide()
                fragment.binding.actionReceive.invisible()
                fragment.binding.actionSend.invisible()
                // This check passes when tokenInfo is null or the token is exchangeable. A
                // non-exchangeable token's exchange button, hidden in onViewCreated, therefore
                // stays hidden.
                if (fragment.tokenInfo?.isExchangeable() != false) {
                    fragment.binding.actionExchange.invisible()
                }
            }
            AppBarStateListener.AppBarState.EXPANDED -> {
                fragment.binding.expandedTitle.root.show()
                fragment.binding.actionReceive.show()
                fragment.binding.actionSend.show()
                if (fragment.tokenInfo?.isExchangeable() != false) {
                    fragment.binding.actionExchange.show()
                }
            }
            else -> Unit
        }
    }
}
