/*
 * Parcelable TokenExchange that pairs a Token with a currency exchange rate and a DexterBalance.
 * The token and the balance are written as nested Parcelables around the raw double. Reading
 * follows the same three steps in the same order.
 */
package app.model.token

import android.os.Parcel
import android.os.Parcelable
import app.injection.network.XtzTokenHolder
import app.model.Token

/**
 * Contains the token with it's currency exchange and the current balance
 */
data class FATokenInfo(
        val token: Token,
        override val currencyExchange: Double,
        val dexterBalance: DexterBalance
) : TokenExchange {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order must match createFromParcel: token, then rate, then balance.
        parcel.writeParcelable(token, flags)
        parcel.writeDouble(currencyExchange)
        parcel.writeParcelable(dexterBalance, flags)
    }

    companion object CREATOR : Parcelable.Creator<FATokenInfo> {

        /**
         * A null nested Parcelable falls back to the token from XtzTokenHolder, or to
         * DexterBalance.ZERO for the balance.
         */
        override fun createFromParcel(parcel: Parcel) = FATokenInfo(
                token = parcel.readParcelable(Token::class.java.classLoader)
                        ?: XtzTokenHolder.getToken(),
                currencyExchange = parcel.readDouble(),
                dexterBalance = parcel.readParcelable(DexterBalance::class.java.classLoader)
                        ?: DexterBalance.ZERO
        )

        override fun newArray(size: Int): Array<FATokenInfo?> {
            return arrayOfNulls(size)
        }
    }
}
