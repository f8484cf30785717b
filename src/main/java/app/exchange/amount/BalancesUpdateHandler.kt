/*
 * Copies an ExchangeForView into the amount widgets once balances are loaded. The widgets are
 * enabled and filled only while an exchange is possible, and are otherwise just dimmed.
 */
package app.exchange.amount

import app.util.show
import io.calvinor.smartwallet.R

/**
 * **WHAT**: Updates the view with the data
 */
internal class BalancesUpdateHandler(private val fragment: ExchangeAmountFragment) : (ExchangeForView) -> Unit {
    override fun invoke(it: ExchangeForView) {
        // Loading is hidden in both branches, so a disabled exchange never leaves the spinner up.
        fragment.hideLoading()
        if (fragment.viewModel.canExchange()) {
            fragment.setAmountsAlpha(true, 1.0f)
            fragment.binding.amounts.fromBalance.text = fragment.getString(R.string.exc_balance_from, it.fromBalance)
            fragment.binding.amounts.fromToken.text = it.fromToken.symbol
            fragment.binding.amounts.fromToken.tag = it.fromToken
            fragment.binding.amounts.fromAmount.amountInput.show()
            // Tokens with zero decimals, such as 0, accept only whole numbers in both inputs.
            fragment.binding.amounts.fromAmount.amountInput.setDecimalInput(it.fromToken.decimals > 0)
            // Caps the from input at maxFrom, rounded to the token's decimals by the input widget.
            fragment.binding.amounts.fromAmount.amountInput.setMaxAmount(it.maxFrom, it.fromToken.decimals)
            fragment.binding.amounts.toToken.text = it.toToken.symbol
            fragment.binding.amounts.toToken.tag = it.toToken
            fragment.binding.amounts.toAmount.amountInput.setDecimalInput(it.toToken.decimals > 0)
            fragment.binding.amounts.exchangeRate.text = it.conversionRate
        } else {
            // The token and rate texts keep their previous values, and only the opacity changes.
            fragment.setAmountsAlpha(false, 0.5f)
        }
    }
}
