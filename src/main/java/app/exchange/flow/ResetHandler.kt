/*
 * Callback with no arguments that also just calls refresh on the fragment.
 */
package app.exchange.flow

class ResetHandler(private val presenter: ExchangeConfirmationFragment) : () -> Unit {
    override fun invoke() {
        presenter.refresh()
    }
}
