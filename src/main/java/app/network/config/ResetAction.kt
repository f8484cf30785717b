/*
 * Loading callback that shows the loading view and disables next, so no new save can start from it
 * meanwhile.
 */
package app.network.config

import app.core.*
import app.util.visible

class ResetAction(private val fragment: NetworkConfigFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.loading.loadingView.visible()
        fragment.binding.actionNext.isEnabled = false
    }
}
