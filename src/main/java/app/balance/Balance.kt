/*
 * Common contract for balances: decimal conversion, scaling, token-specific formatting, zero
 * checks and comparison against Mutez, plus Parcelable so balances can pass between Android
 * components.
 */
package app.balance

import android.os.Parcelable
import io.calvinor.kotlintezos.model.Mutez
import app.model.Token
import java.math.BigDecimal

interface Balance<T> : Parcelable, Comparable<T> {

    val formatted: String

    // convert to standard decimal precision
    fun toDecimal(): BigDecimal

    fun multiplyBy(factor: Double): BigDecimal

    fun formatFor(token: Token): String

    operator fun compareTo(other: Mutez): Int

    fun isZero(): Boolean
}
