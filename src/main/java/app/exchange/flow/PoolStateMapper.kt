/*
 * Combines the fetched pair of from and to token bundles with the swap parameters' strategy,
 * slippage and timeout into a SwapBundleRequest.
 */
package app.exchange.flow

import e.a.a.b.e.swap.SwapBundleRequest
import app.model.swap.SwapParams
import app.model.token.TokenInfoBundle
import io.reactivex.rxjava3.functions.Function

class PoolStateMapper(
    private val viewModel: ExchangeViewModel,
    private val params: SwapParams
) : Function<Pair<TokenInfoBundle, TokenInfoBundle>, SwapBundleRequest> {
    override fun apply(result: Pair<TokenInfoBundle, TokenInfoBundle>): SwapBundleRequest {
        // The request is stored as the view model's rateMode, so later steps read this same
        // request.
        viewModel.rateMode = SwapBundleRequest(
            result.first, result.second,
            params.strategy, params.slippage, params.timeout
        )
        return viewModel.rateMode
    }
}
