/*
 * Chains the token refresh after the list update. The received list is ignored, and refreshTokens'
 * String becomes the next value for InfoMapper.
 */
package app.exchange.amount

import app.model.token.TokenInfoBundle
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal class ExchangeBalanceMapper(private val viewModel: ExchangeViewModel) :
    Function<List<TokenInfoBundle>, Single<String>> {
    override fun apply(tokens: List<TokenInfoBundle>): Single<String> {
        return viewModel.refreshTokens()
    }
}
