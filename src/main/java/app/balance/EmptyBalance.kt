/*
 * Placeholder balance that answers zero to every numeric query and parcels only its Int value,
 * which nothing else in the class reads.
 */
package app.balance

import android.os.Parcel
import android.os.Parcelable
import io.calvinor.kotlintezos.model.Mutez
import app.model.Token
import java.math.BigDecimal

data class EmptyBalance(val value: Int) : Balance<Int> {

    constructor() : this(0)

    /**
     * Reads back the single Int that writeToParcel writes; the CREATOR builds instances through
     * this constructor.
     */
    constructor(parcel: Parcel) : this(parcel.readInt())


    override val formatted: String = "0"
    private val zero = true


    // an empty balance ranks equal to any value
    override fun compareTo(other: Int): Int = 0

    /**
     * Compares as a zero amount, so a positive Mutez gives a negative result and Mutez.ZERO gives
     * 0.
     */
    override fun compareTo(other: Mutez): Int = Mutez.ZERO.compareTo(other)

    override fun isZero(): Boolean = zero

    override fun multiplyBy(factor: Double): BigDecimal {
        return BigDecimal.ZERO
    }

    override fun toDecimal(): BigDecimal {
        return BigDecimal.ZERO
    }

    /**
     * Returns an empty string here, while formatted is "0".
     */
    override fun formatFor(token: Token): String {
        return ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Concrete Creator
    companion object CREATOR : Parcelable.Creator<EmptyBalance> {
        override fun createFromParcel(parcel: Parcel): EmptyBalance {
            return EmptyBalance(parcel)
        }

        override fun newArray(size: Int): Array<EmptyBalance?> {
            return arrayOfNulls(size)
        }
    }
}
