/*
 * Requires a Map input, then starts checkConfig with the primary and secondary node URLs and the
 * secondary verifier URL. The result is therefore an empty map when both node URLs match.
 */
package app.balances2

import io.calvinor.smartwallet.data.model.NetworkProviders
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class ConfigCheckMapper(
    private val checker: NetworkConfigChecker,
    private val primaryProviders: NetworkProviders,
    private val secondaryProviders: NetworkProviders
) : Function<Any, SingleSource<Map<String, Any?>>> {
    override fun apply(t: Any): SingleSource<Map<String, Any?>> {
        val nodeConfig = t as Map<String, Any?>
        return checker.checkConfig(
            primaryProviders.nodeUrl,
            secondaryProviders.nodeUrl,
            secondaryProviders.verifierNodeUrl
        )
    }
}
