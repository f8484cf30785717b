/*
 * Persists providers by encoding them to JSON with kotlinx.serialization's generated serializer
 * and saving the string in appPreferences.
 */
package app.network.config

import io.calvinor.smartwallet.data.model.NetworkProviders
import io.reactivex.rxjava3.functions.Function
import kotlinx.serialization.json.Json

// Save input
class ProvidersSaver(private val viewModel: NetworkConfigViewModel) : Function<NetworkProviders, Unit> {

    override fun apply(t: NetworkProviders) {
        // The key "app.network.urls" is the one this save writes under. The function's result is
        // Unit.
        viewModel.useCase.appPreferences.save("app.network.urls", Json.encodeToString(NetworkProviders.serializer(), t))
    }
}
