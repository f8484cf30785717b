/*
 * Reacts to a failed quote calculation. An AppError wrapping RecoverableError goes to
 * showSwapError. Any other error resets the views and is passed to handleError.
 */
package app.exchange.flow

import app.error.AppError
import app.error.RecoverableError
import app.util.handleError

class CalculationErrorHandler(private val presenter: ExchangeConfirmationFragment) :
    (Throwable, SwapConfirmationForView?) -> Unit {
    override fun invoke(error: Throwable, result: SwapConfirmationForView?) {
        presenter.showLoading()
        if (error is AppError && error.exception is RecoverableError) {
            presenter.showSwapError(error)
        } else {
            presenter.apply {
                resetViews()
                with(presenter) {
                    result?.let {
                        showExchangeData(it)
                        // A result that came with the error is still shown, but with the button
                        // disabled the swap cannot be started from it.
                        binding?.actionButton?.isEnabled = false
                    }
                }
                handleError(error)
            }
        }

    }
}
