package app.injection.account

import io.calvinor.smartwallet.data.model.money.DrareRaCurrency
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Combines the currency list with a currency; always yields true.
 */
object CurrencyAvailabilityCheck : BiFunction<List<DrareRaCurrency>, DrareRaCurrency, Boolean> {
    /**
     * Both inputs are ignored, so the result depends only on both sources emitting.
     */
    override fun apply(currencies: List<DrareRaCurrency>, currency: DrareRaCurrency): Boolean {
        return true
    }
}
