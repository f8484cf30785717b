/*
 * Failure callback for the fragment's result: it hides the loading view and shows the check-error
 * string as a toast.
 */
package app.network.config

import app.core.*
import io.calvinor.smartwallet.R
import app.util.gone

class ErrorHandler(private val fragment: NetworkConfigFragment) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        fragment.binding.loading.loadingView.gone()
        fragment.toaster(fragment.getString(R.string.set_dynamic_urls_check_error))
    }
}
