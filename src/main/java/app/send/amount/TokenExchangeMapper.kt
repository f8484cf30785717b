/*
 * A map step with a side effect: it records each fetched bundle as the view model's exchange and
 * passes it on unchanged.
 */
package app.send.amount

import app.model.token.TokenInfoBundle
import io.reactivex.rxjava3.functions.Function

internal class TokenExchangeMapper(private val viewModel: SendAmountViewModel) :
    Function<TokenInfoBundle, TokenInfoBundle> {
    override fun apply(source: TokenInfoBundle): TokenInfoBundle {
        viewModel.exchange = source
        return source
    }
}
