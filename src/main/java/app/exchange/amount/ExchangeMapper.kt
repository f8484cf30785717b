/*
 * Maps each DexterExchange quote to the buy amount text, its currency value text and a balance
 * validation. It first stores the quote in the view model, so later rate calculations reuse its
 * rate.
 */
package app.exchange.amount

import app.model.token.DexterExchange
import io.reactivex.rxjava3.functions.Function

class ExchangeMapper(private val viewModel: ExchangeViewModel) : Function<DexterExchange, Triple<String, String, Validation>> {
    override fun apply(t: DexterExchange): Triple<String, String, Validation> {
        viewModel.exchange = t
        val amountTo = t.valueToBuy
        val amountFormatted = viewModel.formatAmount(amountTo, viewModel.toToken.token)
        val toTokenAmount = viewModel.formatTokenAmount(amountTo, viewModel.toToken.exchange.currencyExchange, viewModel.toToken.token)
        val valid = viewModel.validateBalance(t.amountTo.toDecimal())
        return Triple(amountFormatted, toTokenAmount, valid)
    }
}
