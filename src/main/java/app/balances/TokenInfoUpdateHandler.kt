/*
 * Refreshes the token header when the portfolio tokens change, after clearing the loading state.
 * It picks the first entry whose token equals the fragment's current token. If no entry matches,
 * or tokenInfo is null, only hideLoading runs. Balance and symbol always update. The currency
 * value and rate appear only for tokens with a currency balance.
 */
package app.balances

import app.model.TokenItemClick
import app.util.formatAmount
import app.util.hasCurrencyBalance
import app.util.hide
import app.util.show

class TokenInfoUpdateHandler(private val fragment: TokenDetailFragment) : (List<TokenItemClick>) -> Unit {

    override fun invoke(tokens: List<TokenItemClick>) {
        fragment.hideLoading()

        // Update balances
        tokens.firstOrNull { it.token == fragment.tokenInfo?.token }?.let {
            fragment.binding.expandedTitle.tokenBalance.text = it.balance.formatAmount()
            fragment.binding.expandedTitle.tokenSymbol.text = it.token.symbol
            if (it.token.hasCurrencyBalance()) {
                fragment.binding.expandedTitle.tokenBalanceCurrency.show()
                // Uses the strings already formatted on TokenItemClick.
                fragment.binding.expandedTitle.tokenBalanceCurrency.text = it.balanceCurrency

                fragment.binding.expandedTitle.currencyExchange.show()
                fragment.binding.expandedTitle.currencyExchange.text = it.exchange
            }
            // The same zero-balance rule as in onViewCreated, now applied to the refreshed
            // balance.
            fragment.binding.actionSend.isEnabled = !it.balance.isZero()
        }
    }
}
