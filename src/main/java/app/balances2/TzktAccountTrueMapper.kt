/*
 * Discards a fetched TzKtAccount and emits true; any other input throws ClassCastException.
 */
package app.balances2

import io.reactivex.rxjava3.functions.Function
import io.calvinor.kotlintezos.model.tzkt.TzKtAccount

object TzktAccountTrueMapper: Function<Any, Any> {
    override fun apply(t: Any): Any {
        val account = t as TzKtAccount
        return true
    }
}
