/*
 * Combines the token balance results with the total migration fee into the summary shown to the
 * user. While doing so it writes the fees, the running total balance and the XTZ bundle back into
 * MigrateFundsViewModel.
 */
package app.migrate.funds

import app.injection.network.XtzTokenHolder
import app.model.token.TokenInfoBundle
import io.reactivex.rxjava3.functions.BiFunction
import io.calvinor.kotlintezos.model.Mutez
import app.view.convertMutez
import app.util.formatCurrency
import app.util.formatMutez
import app.rx.util.isXtz

class FeeSummaryCombiner constructor(private val viewModel: MigrateFundsViewModel) :
    BiFunction<List<Result<TokenInfoBundle>>, Mutez, FundsMigrationForView> {

    override fun apply(
        balances: List<Result<TokenInfoBundle>>,
        totalFees: Mutez
    ): FundsMigrationForView {
        viewModel.fees = totalFees
        var error: Throwable? = null
        // Results are sorted before folding, so the lines follow compareTokens order. Zero
        // balances and failures add no line. For example, nonzero balances A and B produce "A\n+
        // B", with each part formatted by formatFor.
        val summary = balances.sortedWith(BalanceComparator())
            .fold("") { acc, result ->
                result.onFailure { error = it }
                result.getOrNull()?.let { bundle ->
                    val (token, balance, exchange) = bundle
                    if (!balance.isZero()) {

                        if (token.isXtz()) {
                            viewModel.selectedBalance = bundle
                        }

                        // This adds to the view model's existing total and is not reset here, so
                        // repeated apply calls keep accumulating.
                        viewModel.totalBalance = viewModel.totalBalance.add(balance.multiplyBy(exchange.currencyExchange))

                        if (acc.isEmpty()) {
                            acc + balance.formatFor(token)
                        } else {
                            acc + "\n+ " + balance.formatFor(token)
                        }
                    } else {
                        acc
                    }
                } ?: acc
            }

        val currencyInfo = viewModel.useCase.getCurrencyInfo()
        // If no nonzero XTZ balance was seen, selectedBalance keeps its earlier value, initially
        // TokenInfoBundle.DEFAULT, and that bundle's exchange rate prices the fees.
        val feesCurrency = convertMutez(totalFees, viewModel.selectedBalance.exchange.currencyExchange.toBigDecimal()).formatCurrency(currencyInfo)
        val totalMigrated = viewModel.totalBalance.formatCurrency(currencyInfo)
        val feesToens = totalFees.formatMutez(XtzTokenHolder.token.decimals)
        return FundsMigrationForView(summary, totalMigrated, feesToens, feesCurrency, error)
    }

}
