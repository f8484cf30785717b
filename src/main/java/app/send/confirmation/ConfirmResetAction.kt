/*
 * A no-argument callback that returns the fragment to its loading state.
 */
package app.send.confirmation

class ConfirmResetAction(private val fragment: SendConfirmationFragment) : () -> Unit {
    override fun invoke() {
        fragment.showLoading()
    }

}
