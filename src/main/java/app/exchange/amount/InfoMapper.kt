/*
 * Turns the refresh String into an ExchangeForView through the view model's parseInfoForView.
 */
package app.exchange.amount

import io.reactivex.rxjava3.functions.Function

internal class InfoMapper(private val viewModel: ExchangeViewModel) : Function<String, ExchangeForView> {
    override fun apply(info: String): ExchangeForView = viewModel.parseInfoForView(info)
}
