/*
 * Callback that only shows the fragment's loading state; no view model field changes.
 */
package app.ui.contact.add

class ResetAction(private val fragment: AddContactFragment) : () -> Unit {
    override fun invoke() {
        fragment.showLoading()
    }
}
