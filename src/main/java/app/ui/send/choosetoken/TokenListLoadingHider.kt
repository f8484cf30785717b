/*
 * Shows the fragment's loading container; ChooseTokenFragment passes it to handleResult as the
 * third handler.
 */
package app.ui.send.choosetoken

import android.widget.FrameLayout
import app.util.show
import io.calvinor.smartwallet.R

class TokenListLoadingHider(val fragment: ChooseTokenFragment) : () -> Unit {

    override fun invoke() {
        fragment.requireView().findViewById<FrameLayout>(R.id.container_loading).show()
    }
}
