/*
 * Builds a Single that checks a candidate set of network URLs against the currently stored
 * providers in four stages: node, config, tzkt and bcd. The last result is mapped through
 * BooleanTrueMapper.
 */
package app.network.config

import app.balances2.BcdAccountCheckMapper
import app.balances2.BooleanTrueMapper
import app.balances2.ConfigCheckMapper
import app.balances2.TzktAccountCheckMapper
import io.calvinor.smartwallet.data.model.NetworkProviders
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class CheckNodeUrlMapper(
        private val viewModel: NetworkConfigViewModel
) : Function<NetworkProviders, Single<Boolean>> {

    override fun apply(url: NetworkProviders): Single<Boolean> {
        return with(viewModel.useCase) {
            // When nothing is stored, a default NetworkProviders built from debugEnabled is used,
            // so every stage always has a current set to compare against.
            val current = appPreferences.getProviders() ?: NetworkProviders(debugEnabled)

            // Each flatMap starts the next check only after the previous one emits. An error from
            // any stage skips the remaining stages and reaches the subscriber.
            checkConfig(current.nodeUrl, url.nodeUrl, url.verifierNodeUrl) // Node
                    .flatMap(ConfigCheckMapper(this, current, url)) // Config
                    .flatMap(TzktAccountCheckMapper(this, current, url)) // Tzkt
                    .flatMap(BcdAccountCheckMapper(this, current, url)) // Bcd
                    .map(BooleanTrueMapper)
        }
    }
}
