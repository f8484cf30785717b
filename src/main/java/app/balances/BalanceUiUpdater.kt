/*
 * Renders a loaded balance state onto the balances fragment: it stops the refresh indicator, fills
 * in the coin balance, symbol, currency value and exchange rate, and enables sending as the state
 * says. With no tokens, it shows the empty view only for a zero balance; otherwise it shows the
 * token list with a fresh adapter.
 */
package app.balances

import app.injection.network.XtzTokenHolder
import app.model.BalanceState
import app.balance.CoinBalance
import io.calvinor.kotlintezos.model.Mutez
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.util.hide
import app.view.isDisplayed
import app.util.show
import app.util.formatAmount
import app.operation.progress.TokenListAdapter

class BalanceUiUpdater(val activity: BalancesFragment) : (BalanceState) -> Unit {

    override fun invoke(result: BalanceState) {
        // A result can arrive after the view is destroyed, and every later step reads the binding.
        if (activity.view == null) return
        activity.refreshState = activity.refreshState.copy(first = false)
        activity.hideRefreshing()
        show(activity.binding.progress)

        activity.binding.balanceXtz.tokenBalance.text = (result.selected.balance as CoinBalance).value
            .formatAmount()

        activity.binding.balanceXtz.tokenSymbol.text = XtzTokenHolder.getToken().symbol
        result.selected.balanceCurrency.apply {
            show(activity.binding.balanceXtz.tokenBalanceCurrency)
            activity.binding.balanceXtz.tokenBalanceCurrency.text = this
        }
        activity.binding.balanceXtz.currencyExchange.text = result.selected.exchange
        show(activity.binding.balanceXtz.currencyExchange)

        activity.binding.actionSend.isEnabled = result.sendEnabled

        if (result.tokens.isEmpty()) {
            if (result.selected.balance.compareTo(Mutez.ZERO) == 0) show(activity.binding.emptyState)
            else hide(activity.binding.emptyState)
            hide(activity.binding.list)
        } else {
            hide(activity.binding.emptyState)
            show(activity.binding.list)
            // Row clicks of the old list were subscribed into disposables2, so disposing it before
            // setting the new adapter stops them firing.
            activity.disposables2.dispose()
            activity.disposables2 = CompositeDisposable()
            activity.binding.list.adapter = TokenListAdapter(
                result.tokens,
                TokenViewClickHandler(this)
            )
        }

        if (!activity.binding.actionBuy.isDisplayed()) {
            activity.updateBuyButtonVisibility()
        }
    }
}
