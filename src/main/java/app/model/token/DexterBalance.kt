/*
 * Parcelable pair of a Mutez balance and a BigInteger token count. Both are written as strings, so
 * no precision is lost.
 */
package app.model.token

import android.os.Parcel
import android.os.Parcelable
import io.calvinor.kotlintezos.model.Mutez
import java.math.BigInteger

data class DexterBalance(
    val balance: Mutez,
    val tokens: BigInteger
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads this back with Mutez.parse, so the two formats must stay matched.
        parcel.writeString(balance.toRawString())
        parcel.writeString(tokens.toString())
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DexterBalance> {
        /**
         * Shared zero value. It is also the fallback when a parcel yields no DexterBalance.
         */
        val ZERO = DexterBalance(balance = Mutez.ZERO, tokens = BigInteger.ZERO)

        override fun createFromParcel(parcel: Parcel): DexterBalance {
            // Each null string becomes "0" before parsing. Non-numeric token text makes the
            // BigInteger constructor throw NumberFormatException.
            val balance = Mutez.parse(parcel.readString() ?: "0")
            val tokens = BigInteger(parcel.readString() ?: "0")

            return DexterBalance(balance, tokens)
        }

        override fun newArray(size: Int): Array<DexterBalance?> {
            return arrayOfNulls(size)
        }
    }
}
