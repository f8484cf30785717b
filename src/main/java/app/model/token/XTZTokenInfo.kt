/*
 * TokenExchange for the XTZ token that parcels only its exchange rate.
 */
package app.model.token

import android.os.Parcel
import android.os.Parcelable
import app.injection.network.XtzTokenHolder
import app.model.Token

/**
 * Contains tez XTZ token with the current currency exchange
 */
data class XTZTokenInfo(
        override val currencyExchange: Double
) : TokenExchange {

    /**
     * This is not a constructor property, so equals, hashCode, copy and the parcel leave it out.
     * Each instance fetches the token from XtzTokenHolder when it is created.
     */
    val token: Token = XtzTokenHolder.getToken()

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(currencyExchange)
    }

    companion object CREATOR : Parcelable.Creator<XTZTokenInfo> {

        /**
         * Instance with a rate of 1.0, used by TokenInfoBundle as its default exchange.
         */
        val XTZ = XTZTokenInfo(currencyExchange = 1.0)

        override fun createFromParcel(parcel: Parcel) = XTZTokenInfo(currencyExchange = parcel.readDouble())

        override fun newArray(size: Int): Array<XTZTokenInfo?> {
            return arrayOfNulls(size)
        }
    }
}
