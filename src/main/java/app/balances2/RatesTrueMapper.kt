/*
 * Checks that the input is a Map, without checking its entry types, and returns true.
 */
package app.balances2

import io.calvinor.smartwallet.data.model.exchange.CoinGeckoRate
import io.reactivex.rxjava3.functions.Function

object RatesTrueMapper: Function<Any, Any> {
    override fun apply(t: Any): Any {
        val coinGeckoRates = t as Map<String, CoinGeckoRate>
        return true
    }
}
