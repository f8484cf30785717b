/*
 * Handles a failed confirmation in the fragment by hiding loading, disabling the next button and
 * routing the error by its wrapped cause.
 */
package app.send.confirmation

import app.util.showError
import app.error.AppError
import io.calvinor.smartwallet.data.model.error.OperationInProgress

class ConfirmErrorHandler(private val fragment: SendConfirmationFragment) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        fragment.apply {
            hideLoading()
            confirmViewBinding?.buttonContainer?.actionNext?.isEnabled = false
            val exception = (error as? AppError)
            // An AppError wrapping OperationInProgress goes to handleError; every other throwable
            // goes to showError.
            if (exception?.exception is OperationInProgress) {
                handleError(error)
            } else {
                showError(error)
            }
        }
    }

}
