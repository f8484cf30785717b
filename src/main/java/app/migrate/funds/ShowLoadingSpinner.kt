/*
 * Shows the wallet fragment's loading view by id, the same as ShowBalanceLoading.
 */
package app.migrate.funds

import android.view.View
import app.util.showView
import io.calvinor.smartwallet.R

class ShowLoadingSpinner(private val fragment: CreateWalletFragment) : () -> Unit {
    override fun invoke() {
        fragment.view?.findViewById<View>(R.id.view_loading).showView()
    }
}
