/*
 * On each throttled row click, tells the fragment, reached through the handler's updater, which
 * token the row holds.
 */
package app.balances

import android.view.View
import app.model.TokenItemClick
import io.reactivex.rxjava3.functions.Consumer

class TokenClickConsumer(
    private val clickHandler: TokenViewClickHandler,
    private val token: TokenItemClick,
) : Consumer<Any>
{
    override fun accept(t: Any) {
        t as View
        clickHandler.uiUpdater.activity.notifyTokenSelected(token.token)
    }
}
