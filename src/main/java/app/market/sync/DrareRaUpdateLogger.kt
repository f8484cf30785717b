/*
 * Logs the DrareRa supported-data refresh result after casting the item to Boolean.
 */
package app.market.sync

import io.reactivex.rxjava3.functions.Consumer

object DrareRaUpdateLogger : Consumer<Any> {
	override fun accept(result: Any) {
		logCall("DrareRa updated supported countries/currencies: ${result as Boolean}")
	}
}
