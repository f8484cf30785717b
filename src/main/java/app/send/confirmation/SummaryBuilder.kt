/*
 * Turns the accumulated fee into the texts of the confirmation screen. For XTZ, fees are taken out
 * of the amount when the whole balance is sent. For other tokens, the token amount and the XTZ
 * fees are shown side by side, and fees are converted at the stored rate. Both branches split the
 * fee into rows through buildFeeBundle, using feeList and the view model's currency.
 */
package app.send.confirmation

import app.balance.CoinBalance
import app.balance.TokenBalance
import app.util.formatAmount
import app.util.formatCurrency
import app.common.formatTokenAmount
import app.rx.util.isXtz
import app.common.toCurrency
import app.injection.network.XtzTokenHolder
import io.reactivex.rxjava3.functions.Function
import app.model.operation.OperationFeesBundle
import app.model.token.CurrencyBundle
import io.calvinor.kotlintezos.model.Mutez
import io.calvinor.kotlintezos.model.operation.FeeItem
import io.calvinor.kotlintezos.model.operation.RevealOperation
import io.calvinor.kotlintezos.model.operation.fees.FeeCalculation

class SummaryBuilder(private val viewModel: SendViewModel) : Function<FeeCalculation, ConfirmationForView> {

    override fun apply(calculation: FeeCalculation): ConfirmationForView {
        return viewModel.run {
            if (request.token.isXtz()) {
                // The adjusted amount is cast to CoinBalance for XTZ and to TokenBalance for
                // tokens; a mismatched type throws ClassCastException and fails the chain.
                val amount = (request.getAdjustedAmount() as CoinBalance).value
                // The XTZ branch uses the exchange of the fetched balance bundle, not the
                // separately captured rate.
                val exchange = fees.exchange.currencyExchange
                val feeBundle = calculation.buildFeeBundle(feeList, exchange, currency)
                val token = fees.token
                // The whole balance counts as sent when the amount equals the balance or the
                // balance cannot cover amount plus fees. For example, balance 10, amount 9.5 and
                // fees 1 give 10 < 10.5, so 8.5 is confirmed with a total of 9.5.
                val userSendsEntireBalance = request.isAmountEqualToBalance() ||
                        request.balance < (request.getAmountValue() + feeBundle.totalFees)
                val amountToConfirm =
                    if (userSendsEntireBalance) amount - feeBundle.totalFees else amount
                // With the fee deducted, the total is the amount itself; otherwise the fee is
                // added on top, so amount 5 with fee 1 totals 6.
                val totalToConfirm =
                    if (userSendsEntireBalance) amount else amount + feeBundle.totalFees
                ConfirmationForView(
                    amountInTez = amountToConfirm.formatAmount(token.symbol),
                    amountInCurrency = amountToConfirm.toCurrency(exchange)
                        .formatCurrency(currency),
                    addressTo = request.to,
                    totalFeesFormatted = feeBundle.totalFees.formatAmount(token.symbol),
                    fees = feeBundle,
                    total = totalToConfirm.formatAmount(token.symbol),
                    totalInUsd = totalToConfirm.toCurrency(exchange)
                        .formatCurrency(currency)
                )
            } else {
                val symbol = XtzTokenHolder.getToken().symbol
                val amount = (request.getAdjustedAmount() as TokenBalance).value
                // Token fees are in XTZ, so they are converted at the rate stored by RateCapture.
                val feeBundle = calculation.buildFeeBundle(feeList, rate.currencyExchange, currency)

                val formattedAmount = amount.formatTokenAmount(fees.token)
                val formattedFees = feeBundle.totalFees.formatAmount(symbol)
                // Token amount and XTZ fees are not summed but shown on two lines, and the
                // currency total covers only the fees.
                val total = "$formattedAmount\n+ $formattedFees"
                val exchangedTotal = feeBundle.totalFees.toCurrency(rate.currencyExchange)
                    .formatCurrency(currency)
                ConfirmationForView(
                    amountInTez = formattedAmount,
                    addressTo = request.to,
                    totalFeesFormatted = formattedFees,
                    fees = feeBundle,
                    total = total,
                    totalInUsd = exchangedTotal
                )
            }
        }
    }
}

/**
 * The fee rows of the confirmation from the summed fees: the baker fee (without the reveal's), the
 * storage burn and the reveal fee, each also in [currency] at [exchange]. The total is fee plus burn.
 */
private fun FeeCalculation.buildFeeBundle(operations: List<FeeItem>, exchange: Double, currency: CurrencyBundle): OperationFeesBundle {
    // Sums the fees of all reveal operations in the list, and yields null when that sum is zero.
    val revealFee = operations.filterIsInstance<RevealOperation>()
        .fold(Mutez.ZERO) { sum, it -> sum + it.feeCalculation().fee }
        .takeIf { it > Mutez.ZERO }
    // A missing or zero burn becomes null, so it adds nothing to the total.
    val burnFee = burn?.takeIf { it > Mutez.ZERO }
    // The reveal fee is part of the summed fee, so it is taken out here; a fee of 1500 with a
    // reveal of 374 leaves 1126.
    val bakerFee = fee - (revealFee ?: Mutez.ZERO)
    // Fee 1500 and burn 257 give 1757; the reveal is not added again, since fee already holds it.
    val totalFees = fee + (burnFee ?: Mutez.ZERO)
    fun Mutez.inCurrency() = toCurrency(exchange).formatCurrency(currency)
    return OperationFeesBundle(
        totalFees, totalFees.inCurrency(),
        bakerFee, bakerFee.inCurrency(),
        null, null,
        burnFee, burnFee?.inCurrency(),
        revealFee, revealFee?.inCurrency()
    )
}
