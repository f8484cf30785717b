/*
 * Second step of the quote chain. It takes the operation bundle built for the current request and
 * stores its fee and operations on the view model. It then picks the amount to quote and maps the
 * resulting swap quote into a SwapConfirmationForView through QuoteResultMapper.
 */
package app.exchange.flow

import app.balance.CoinBalance
import app.delegation.SwapQuoteMapper
import app.model.swap.SwapParams
import app.transfer.flow.OperationBundle
import app.rx.util.isXtz
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.calvinor.kotlintezos.model.operation.TransactionOperation

class QuoteCalculator(
    private val viewModel: ExchangeViewModel,
    private val params: SwapParams
) : Function<OperationBundle, Single<SwapConfirmationForView>> {
    override fun apply(rateModeData: OperationBundle): Single<SwapConfirmationForView> {
        return with(viewModel) {
            // rateMode is changed in place here: it now carries the bundle's accumulated fee, and
            // selectedRate holds the bundle's operations.
            rateMode.strategy = rateModeData.accumulatedFee
            selectedRate = rateModeData.operations
            val slippage = params.value()
            val fromToken = rateMode.fromToken.token.symbol
            val toToken = rateMode.toToken.token.symbol
            val fromValue = rateMode.fromToken.exchange.currencyExchange
            val toValue = rateMode.toToken.exchange.currencyExchange
            val txOperation = selectedRate.firstOrNull {
                it is TransactionOperation
            } as? TransactionOperation
            // If the bundle has no TransactionOperation, the request's own fromAmount is quoted.
            val balance = txOperation?.let {
                // For an XTZ source whose amount differs from the operation's, the operation's
                // amount is used.
                if (rateMode.fromToken.token.isXtz() && rateMode.fromAmount.toDecimal() != it.amount.toTez()) {
                    CoinBalance(it.amount)
                } else {
                    rateMode.fromAmount
                }
            } ?: rateMode.fromAmount

            // The quote is computed for the chosen balance. That same balance is passed on to the
            // result mapper, together with the token symbols, exchange values and slippage.
            SwapQuoteMapper(calculationsUseCase, rateMode.fromToken, rateMode.toToken).apply(balance)
                .map(
                    QuoteResultMapper(
                        viewModel, fromToken, toToken, rateMode,
                        fromValue, toValue, balance, slippage
                    )
                )
        }
    }
}
