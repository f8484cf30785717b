/*
 * Holds a token amount as a decimal value plus its count of decimals, and derives the integer raw
 * amount and the zero flag in init. The secondary constructor turns a raw integer into the decimal
 * value through moveComma. Parceling writes the plain value string and then the decimals, in the
 * order the CREATOR reads them back.
 */
package app.balance

import android.os.Parcel
import android.os.Parcelable
import app.model.Token
import app.util.formatBigInteger
import app.util.formatDecimal
import app.util.formatForToken
import app.util.moveComma
import io.calvinor.kotlintezos.model.Mutez
import java.math.BigDecimal
import java.math.BigInteger
import java.math.MathContext
import java.math.RoundingMode
import kotlin.math.pow

data class TokenBalance(val value: BigDecimal, val decimals: Int) : Balance<BigDecimal> {

    // value scaled up by 10^decimals to an integer amount
    val rawValue: BigInteger
    private val zero : Boolean

    constructor(balance: BigInteger, decimals: Int) :
            this(value = moveComma(balance.toBigDecimal(), decimals), decimals = decimals)

    init {
        this.rawValue =
            if (decimals > 0) {
                // MathContext precision 0 means unlimited, so the product is exact and
                // toBigInteger drops any remaining fraction; for example, value 1.5 with 6
                // decimals gives 1500000.
                value.multiply(BigDecimal(10.0.pow(decimals)), MathContext(0, RoundingMode.HALF_DOWN)).toBigInteger()
            } else {
                // With zero or negative decimals the fraction is truncated, so 2.9 gives 2.
                value.toBigInteger()
            }
        // compareTo ignores scale, so 0.00 counts as zero where equals would not.
        zero = value.compareTo(BigDecimal.ZERO) == 0
    }

    /**
     * Recomputed on every access rather than stored.
     */
    override val formatted: String
        get() {
            return if (decimals > 0) {
                value.formatDecimal(decimals)
            } else {
                value.toBigInteger().formatBigInteger()
            }
        }

    override fun compareTo(other: BigDecimal): Int = value.compareTo(other)

    override fun compareTo(other: Mutez): Int = value.compareTo(other.value)

    override fun isZero(): Boolean = zero

    override fun toDecimal(): BigDecimal {
        // this value is already in correct precision
        return value
    }

    /**
     * Going through factor.toString() keeps the double's short decimal form, so 0.1 multiplies as
     * exactly 0.1.
     */
    override fun multiplyBy(factor: Double): BigDecimal = value.multiply(BigDecimal(factor.toString()))

    override fun formatFor(token: Token): String {
        return value.formatForToken(token)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.value.toPlainString())
        parcel.writeInt(decimals)
    }
    override fun describeContents(): Int {
        return 0
    }
    // Concrete Creator
    companion object CREATOR : Parcelable.Creator<TokenBalance> {
        override fun createFromParcel(parcel: Parcel): TokenBalance {
            val value = BigDecimal(parcel.readString())
            val decimals = parcel.readInt()
            return TokenBalance(value, decimals)
        }

        override fun newArray(size: Int): Array<TokenBalance?> {
            return arrayOfNulls(size)
        }
    }
}
