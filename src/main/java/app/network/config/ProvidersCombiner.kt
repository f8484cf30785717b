/*
 * BiFunction that keeps the providers and drops the boolean, so a combined stream yields the URLs
 * that were checked.
 */
package app.network.config

import io.calvinor.smartwallet.data.model.NetworkProviders
import io.reactivex.rxjava3.functions.BiFunction

// Get result
object ProvidersCombiner : BiFunction<NetworkProviders, Boolean, NetworkProviders> {

    override fun apply(first: NetworkProviders, second: Boolean): NetworkProviders {
        return first
    }
}
