/*
 * Checks the BCD indexer after an earlier step has succeeded. When the secondary providers give a
 * different BCD URL than the primary ones, it fetches the wallet's account from the new URL and
 * emits true. When the URLs match, it emits true at once.
 */
package app.balances2

import io.calvinor.smartwallet.data.model.NetworkProviders
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import io.calvinor.kotlintezos.network.IndexterClient

class BcdAccountCheckMapper(
    private val checker: NetworkConfigChecker,
    private val primaryProviders: NetworkProviders,
    private val secondaryProviders: NetworkProviders
) : Function<Any, SingleSource<out Any>> {
    override fun apply(t: Any): SingleSource<out Any> {
        // The input must be a Boolean, or the cast throws ClassCastException. Its value does not
        // affect the result.
        val nodeCheck = t as Boolean
        val oldBcdApi = primaryProviders.bcdUrl
        val newBcdApi =  secondaryProviders.bcdUrl

        return if (oldBcdApi != newBcdApi) {
            val networkClient =
                IndexterClient(
                    newBcdApi,
                    listOf(),
                    checker.clientWrapper)
            Single.create(BcdAccountFetcher(checker, networkClient)).map(BcdAccountTrueMapper)
        } else {
            Single.just(true)
        }
    }
}
