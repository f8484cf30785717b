/*
 * Error handler for the balance state: hides the fragment's loading container and shows the error
 * through the fragment's showError.
 */
package app.ui.send.choosetoken

import android.widget.FrameLayout
import app.util.hide
import app.util.showError
import io.calvinor.smartwallet.R

class TokenListErrorHandler(val fragment: ChooseTokenFragment) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        fragment.requireView().findViewById<FrameLayout>(R.id.container_loading).hide()
        fragment.showError(throwable)
    }
}
