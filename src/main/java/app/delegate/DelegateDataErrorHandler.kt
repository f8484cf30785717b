/*
 * Sends baker list load errors to the app's handleError with this fragment.
 */
package app.delegate

import app.util.handleError

class DelegateDataErrorHandler(private val fragment: DelegateListFragment2) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        handleError(fragment, error)
    }
}
