/*
 * Shows the fragment's loading indicator; it is the third handler given to handleResource for the
 * result stream.
 */
package app.send.confirmation

class RetryAction(val fragment: SendConfirmationFragment) : () -> Unit {

    override fun invoke() {
        fragment.showLoading()
    }

}
