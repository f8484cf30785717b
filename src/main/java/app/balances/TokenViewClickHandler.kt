/*
 * Subscribes to throttled clicks on one token row's view, delivering each to a TokenClickConsumer
 * for that row's token.
 */
package app.balances

import android.view.View
import app.model.TokenItemClick
import app.util.addTo
import app.common.throttledClick
import io.reactivex.rxjava3.internal.functions.Functions

class TokenViewClickHandler(val uiUpdater: BalanceUiUpdater) : (TokenItemClick, View) -> Unit {

    override fun invoke(tokenForView: TokenItemClick, view: View) {
        val disposable = view.throttledClick().subscribe(
            TokenClickConsumer(this, tokenForView),
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION
        )
        // BalanceUiUpdater disposes disposables2 before each new adapter, which ends the old rows'
        // subscriptions.
        disposable.addTo(uiUpdater.activity.disposables2)
    }
}
