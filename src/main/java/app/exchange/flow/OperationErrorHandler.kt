/*
 * Handles a failed swap operation. An AppError wrapping OperationInProgress is shown as a swap
 * error on the screen. Any other error goes to handleError.
 */
package app.exchange.flow

import app.error.AppError
import app.util.handleError
import io.calvinor.smartwallet.data.model.error.OperationInProgress

class OperationErrorHandler(private val presenter: ExchangeConfirmationFragment) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        presenter.showLoading()
        if (error is AppError && error.exception is OperationInProgress) {
            presenter.showSwapError(error)
        } else {
            presenter.handleError(error)
        }
    }
}
