/*
 * Callback with no arguments that asks the confirmation fragment to refresh.
 */
package app.exchange.flow

class RefreshHandler(private val presenter: ExchangeConfirmationFragment) : () -> Unit {
    override fun invoke() {
        presenter.refresh()
    }
}
