/*
 * Wraps the view model's updateTokens as an RxJava Function, so per-token results become a token
 * list inside a chain. includeZero is passed through unchanged.
 */
package app.exchange.amount

import app.model.token.TokenInfoBundle
import io.reactivex.rxjava3.functions.Function

internal class BalancesMapper(
    private val viewModel: ExchangeViewModel,
    private val includeZero: Boolean
) : Function<List<Result<TokenInfoBundle>>, List<TokenInfoBundle>> {

    override fun apply(res: List<Result<TokenInfoBundle>>): List<TokenInfoBundle> =
        viewModel.updateTokens(res, includeZero)
}
