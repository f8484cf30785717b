/*
 * Handles an error from the result stream by hiding loading and passing it to the fragment's error
 * handling.
 */
package app.send.confirmation

class ErrorObserver(val fragment: SendConfirmationFragment) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        fragment.hideLoading()
        fragment.handleError(error)
    }
}
