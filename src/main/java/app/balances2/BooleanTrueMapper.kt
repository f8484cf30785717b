package app.balances2

import io.reactivex.rxjava3.functions.Function

object BooleanTrueMapper: Function<Any, Any> {
    override fun apply(t: Any): Any {
        // Throws unless the input is a Boolean. Otherwise it always yields true.
        val coinGeckoRates = t as Boolean
        return true
    }
}
