/*
 * Re-shows the fragment's loading state when invoked.
 */
package app.exchange.amount

internal class ReloadAction(private val fragment: ExchangeAmountFragment) : () -> Unit {
    override fun invoke() = fragment.showLoading()
}
