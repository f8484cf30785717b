/*
 * Discards a fetched BCD AccountInfo and emits true; any other input throws ClassCastException.
 */
package app.balances2

import io.reactivex.rxjava3.functions.Function
import io.calvinor.kotlintezos.model.bcd.AccountInfo

object BcdAccountTrueMapper: Function<Any, Any> {
    override fun apply(t: Any): Any {
        val accountInfo = t as AccountInfo
        return true
    }
}
