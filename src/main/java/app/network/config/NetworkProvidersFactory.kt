/*
 * Callable that creates a new NetworkProviders on each call from four captured URL strings, in the
 * order node, verifier, tzkt, bcd.
 */
package app.network.config

import io.calvinor.smartwallet.data.model.NetworkProviders
import java.util.concurrent.Callable

class NetworkProvidersFactory(
        private val nodeUrl: String,
        private val verifierNodeUrl: String,
        private val tzktUrl: String,
        private val bcdUrl: String
) : Callable<NetworkProviders> {

    override fun call() = NetworkProviders(nodeUrl, verifierNodeUrl, tzktUrl, bcdUrl)
}
