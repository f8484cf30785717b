/*
 * Builds the swap confirmation's view data from a pool quote: the amounts, their prices in the
 * user's currency, the liquidity fee, the network fees and the price impact. Network fees are
 * priced at XTZ's price, taken from whichever side of the swap is XTZ.
 */
package app.exchange.flow

import app.balance.Balance
import app.injection.network.XtzTokenHolder
import app.model.operation.OperationFeesBundle
import app.model.token.DexterExchange
import app.rx.util.isXtz
import app.util.formatAmount
import app.util.formatConversionRate
import app.util.formatCurrency
import app.util.formatDecimals
import app.util.formatPercent
import e.a.a.b.e.swap.SwapBundleRequest
import io.calvinor.kotlintezos.model.Mutez
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal

/**
 * Turns the quote of [balance] into the confirmation's view data. fromValue and toValue are the
 * tokens' currency prices; the network fees are the request's strategy.
 */
class QuoteResultMapper(
    private val viewModel: ExchangeViewModel,
    private val fromToken: String,
    private val toToken: String,
    private val request: SwapBundleRequest,
    private val fromValue: Double,
    private val toValue: Double,
    private val balance: Balance<*>,
    private val slippage: Double
) : Function<DexterExchange, SwapConfirmationForView> {
    override fun apply(exchange: DexterExchange): SwapConfirmationForView {
        val currency = viewModel.getSettings()
        val xtzValue = if (request.fromToken.token.isXtz()) fromValue else toValue
        val fee = request.strategy
        val burn = fee.burn ?: Mutez.ZERO
        // Fees are in mutez. A missing burn counts as zero, so the total equals the baker fee; for
        // example, 1500 mutez with no burn gives a total of 1500.
        val totalFees = fee.fee + burn
        // The price goes through its decimal string, so 0.1 stays exactly 0.1 in BigDecimal rather
        // than becoming its binary expansion.
        val inCurrency = { value: BigDecimal, price: Double ->
            formatCurrency(value.multiply(BigDecimal(price.toString())), currency)
        }
        val fees = OperationFeesBundle(
            totalFees, inCurrency(totalFees.toTez(), xtzValue),
            fee.fee, inCurrency(fee.fee.toTez(), xtzValue),
            null, null,
            burn, inCurrency(burn.toTez(), xtzValue),
            null, null
        )
        // The amount received is the quote less the accepted slippage.
        val minimumToValue = exchange.valueToBuy.multiply(BigDecimal((1 - slippage).toString()))
        // The liquidity fee is charged in the sold token, so it is formatted with that token's
        // decimals and priced at fromValue.
        return SwapConfirmationForView(
            "${balance.formatAmount()} $fromToken",
            "${formatDecimals(minimumToValue, request.toToken.token.decimals)} $toToken",
            inCurrency(balance.toDecimal(), fromValue),
            inCurrency(minimumToValue, toValue),
            formatConversionRate(exchange.conversionRate, fromToken, toToken),
            "${formatDecimals(exchange.liquidityFee, request.fromToken.token.decimals)} $fromToken",
            inCurrency(exchange.liquidityFee, fromValue),
            totalFees.formatAmount(XtzTokenHolder.token.symbol),
            fees,
            formatPercent(viewModel.swapRequest.priceImpactPercent)
        )
    }
}
