/*
 * Ends a failed save by hiding the loading overlay, which restores touches, and then showing the
 * error.
 */
package app.ui.contact.add

import app.util.showError

internal class SaveErrorHandler(
    private val fragment: AddContactFragment
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        fragment.hideLoading()
        fragment.showError(p1)
    }
}
