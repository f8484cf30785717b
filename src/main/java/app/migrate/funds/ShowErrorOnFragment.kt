/*
 * Hides loading and shows the error, then after one second hands it to the listener via
 * DeliverErrorRunnable.
 */
package app.migrate.funds

import app.util.showError

class ShowErrorOnFragment(private val fragment: CreateWalletFragment) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        fragment.hideLoading()
        fragment.view.showError(error)
        fragment.view?.postDelayed(DeliverErrorRunnable(fragment, error), 1000)
    }
}
