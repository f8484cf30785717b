/*
 * Forwards each ExchangeForView from the load and refresh chains to publishResult.
 */
package app.exchange.amount

import io.reactivex.rxjava3.functions.Consumer

internal class ViewUpdateConsumer(private val viewModel: ExchangeViewModel) : Consumer<ExchangeForView> {
    override fun accept(res: ExchangeForView) = viewModel.publishResult(res)
}
