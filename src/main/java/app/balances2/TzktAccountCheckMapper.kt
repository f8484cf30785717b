/*
 * Checks the TzKT indexer when the secondary providers give a different TzKT URL than the primary
 * ones. In that case it fetches the wallet's account from the new URL and emits true. When the
 * URLs match, it emits true at once.
 */
package app.balances2

import io.calvinor.smartwallet.data.model.NetworkProviders
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import io.calvinor.kotlintezos.network.IndexterClient

class TzktAccountCheckMapper(
    private val checker: NetworkConfigChecker,
    private val primaryProviders: NetworkProviders,
    private val secondaryProviders: NetworkProviders
) : Function<Any, SingleSource<out Any>> {
    override fun apply(t: Any): SingleSource<out Any> {
        // Only the Map type is checked at runtime; the map's contents are not used.
        val bcdCheck = t as Map<String, Any?>
        val oldTzktApi = primaryProviders.tzktUrl
        val newTzktApi = secondaryProviders.tzktUrl

        return if (oldTzktApi != newTzktApi) {
            val networkClient =
                IndexterClient(
                    newTzktApi,
                    listOf(),
                    checker.clientWrapper)
            Single.create(TzktAccountFetcher(checker, networkClient)).map(TzktAccountTrueMapper)
        } else {
            Single.just(true)
        }
    }
}
