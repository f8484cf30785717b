/*
 * Maps a SwapBundleRequest to the result of useCase.calculate, returned untyped as Any for the
 * next step of the chain.
 */
package app.exchange.flow

import e.a.a.b.e.swap.SwapBundleRequest
import io.reactivex.rxjava3.functions.Function

class QuoteMapper(
    private val viewModel: ExchangeViewModel
) : Function<SwapBundleRequest, Any> {
    override fun apply(request: SwapBundleRequest): Any {
        return with(viewModel) {
            useCase.calculate(request)
        }
    }
}
