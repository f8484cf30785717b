/*
 * Hides the overlay and restores touches before showing the error from a Failure result.
 */
package app.contact.detail

import app.util.*

class ErrorHandler(private val fragment: ContactDetailFragment) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        ContactDetailFragment.hideLoading(fragment)
        fragment.showError(p1)
    }
}
