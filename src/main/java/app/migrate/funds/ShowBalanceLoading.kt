/*
 * Shows the wallet fragment's loading view, looked up by id on each call.
 */
package app.migrate.funds

import android.view.View
import app.util.showView
import io.calvinor.smartwallet.R

class ShowBalanceLoading(private val fragment: CreateWalletFragment) : () -> Unit {
    override fun invoke() {
        fragment.view?.findViewById<View>(R.id.view_loading).showView()
    }
}
