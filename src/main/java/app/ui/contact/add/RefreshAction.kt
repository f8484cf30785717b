/*
 * Callback that only puts the fragment into its loading state.
 */
package app.ui.contact.add

class RefreshAction(private val fragment: AddContactFragment) : () -> Unit {
    override fun invoke() {
        fragment.showLoading()
    }
}
