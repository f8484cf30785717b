/*
 * Wraps a Double price in an XTZTokenInfo; non-Double input throws ClassCastException.
 */
package app.balances2

import app.model.token.XTZTokenInfo
import io.reactivex.rxjava3.functions.Function

object DoubleToAmountMapper: Function<Any, Any> {
    override fun apply(t: Any): Any {
        val balance = t as Double
        return XTZTokenInfo(balance)
    }
}
