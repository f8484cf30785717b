/*
 * Success callback that hides the loading view and notifies the host listener, if any. The boolean
 * it receives is ignored.
 */
package app.network.config

import app.core.*
import app.util.gone

class ListenerNotifier(private val fragment: NetworkConfigFragment) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        fragment.binding.loading.loadingView.gone()
        fragment.listener?.onNetworkConfigSaved()
    }
}
