/*
 * Accepts only Boolean input, throws ClassCastException otherwise, and always returns true.
 */
package app.balances2

import io.reactivex.rxjava3.functions.Function

object BooleanTrueMapper: Function<Any, Boolean> {
    override fun apply(t: Any): Boolean {
        val coinGeckoRates = t as Boolean
        return true
    }
}
