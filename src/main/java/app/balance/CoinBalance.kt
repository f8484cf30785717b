/*
 * Wraps a Mutez amount as a Balance, hands decimal conversion, scaling and formatting to app.util
 * helpers, and parcels the amount as its serialized string.
 */
package app.balance

import android.os.Parcel
import android.os.Parcelable
import app.model.Token
import app.util.formatMutez
import app.util.multiplyMutez
import app.util.mutezToDecimal
import io.calvinor.kotlintezos.model.Mutez
import java.math.BigDecimal

data class CoinBalance(val value: Mutez) : Balance<Mutez> {

    /**
     * The formatted text and the zero flag are computed once at construction, since value cannot
     * change.
     */
    override val formatted: String = formatMutez(value, symbol = null)
    private val zero: Boolean = value == Mutez.ZERO

    override fun toDecimal(): BigDecimal = mutezToDecimal(value)

    override fun multiplyBy(factor: Double): BigDecimal = multiplyMutez(value, factor)

    override fun formatFor(token: Token): String {
        return formatMutez(value, symbol = token.symbol)
    }

    /**
     * With T = Mutez, this single override satisfies both Comparable and the interface's Mutez
     * comparison.
     */
    override fun compareTo(other: Mutez): Int {
        return this.value.compareTo(other)
    }

    override fun isZero(): Boolean = zero

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.value.serialize())
    }

    // Concrete Creator
    companion object CREATOR : Parcelable.Creator<CoinBalance> {
        override fun createFromParcel(parcel: Parcel): CoinBalance {
            // Reads the one string that writeToParcel wrote; a null string falls back to "0"
            // before parsing.
            val json = parcel.readString()?: "0"
            return CoinBalance(Mutez.parse(json))
        }

        override fun newArray(size: Int): Array<CoinBalance?> {
            return arrayOfNulls(size)
        }
    }
}
