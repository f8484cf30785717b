/*
 * Takes the formatted buy amount and reports the confirmed exchange to the fragment's listener,
 * along with the from and to token symbols of the view model's current request.
 */
package app.exchange.flow

class ConfirmSlippageHandler(private val presenter: ExchangeConfirmationFragment) :
    (String) -> Unit {
    override fun invoke(formattedBuyAmount: String) {
        presenter.showLoading()
        with(presenter.viewModel.rateMode) {
            presenter.listener?.onExchangeConfirmed(
                fromToken.token.symbol,
                toToken.token.symbol,
                formattedBuyAmount
            )
        }
    }
}
