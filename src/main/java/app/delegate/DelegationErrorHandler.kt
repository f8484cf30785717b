/*
 * Ends the loading state, then sends an AppError wrapping a RecoverableError to the host's
 * onSponsor and any other error to handleError.
 */
package app.delegate

import app.error.AppError
import app.error.RecoverableError
import app.util.handleError

class DelegationErrorHandler(private val fragment: DelegateListFragment) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        fragment.hideLoading()
        if (error is AppError && error.exception is RecoverableError) {
            fragment.listener?.onSponsor(error)
        } else {
            handleError(fragment, error)
        }
    }
}
