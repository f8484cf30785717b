/*
 * Reacts to a successful quote by resetting the views and wiring the action button's throttled
 * clicks to a SwapClickListener. It then shows the quote and enables the button.
 */
package app.exchange.flow

import app.util.addTo
import app.util.throttleClicks
import io.reactivex.rxjava3.internal.functions.Functions

class CalculationSuccessHandler(private val presenter: ExchangeConfirmationFragment) :
    (SwapConfirmationForView) -> Unit {
    override fun invoke(data: SwapConfirmationForView) {
        presenter.showLoading()
        presenter.resetViews()
        with(presenter) {
            // The click subscription is added to the fragment's disposables, so it is released
            // together with them.
            binding?.actionButton?.throttleClicks()
                ?.subscribe(
                    SwapClickListener(this),
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION
                )?.addTo(disposables)
            showExchangeData(data)
            binding?.actionButton?.isEnabled = true
        }
    }
}
