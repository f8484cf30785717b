/*
 * Logs the currency list refresh result after casting the item to Boolean.
 */
package app.market.sync

import io.reactivex.rxjava3.functions.Consumer

object CurrenciesUpdateLogger : Consumer<Any> {
    override fun accept(result: Any) {
        logCall("CoinGecko currencies list updated: ${result as Boolean}")
    }
}
