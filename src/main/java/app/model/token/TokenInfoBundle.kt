/*
 * Parcelable bundle that carries a Token, its Balance and a TokenExchange as one value. Each field
 * is written as a nested Parcelable. On reading, a default replaces any field that comes back
 * null, so a restored bundle always has all three. DEFAULT uses the XTZ token, an EmptyBalance and
 * XTZTokenInfo.XTZ.
 */
package app.model.token

import android.os.Parcel
import android.os.Parcelable
import app.balance.Balance
import app.balance.EmptyBalance
import app.injection.network.XtzTokenHolder
import app.model.Token

/**
 * Contains the token with it's currency and token exchange and the current balance
 */
data class TokenInfoBundle(
        val token: Token,
        val balance: Balance<*>,
        val exchange: TokenExchange
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(token, flags)
        parcel.writeParcelable(balance, flags)
        // writeParcelable records the concrete class, so an FATokenInfo or an XTZTokenInfo comes
        // back as its own type.
        parcel.writeParcelable(exchange, flags)
    }

    companion object CREATOR : Parcelable.Creator<TokenInfoBundle> {

        /**
         * The default value
         */
        val DEFAULT = TokenInfoBundle(
                token = XtzTokenHolder.getToken(),
                balance = EmptyBalance(),
                exchange = XTZTokenInfo.XTZ
        )

        /**
         * Reads in the same order as writeToParcel. A null at any step falls back to the same kind
         * of value that DEFAULT uses.
         */
        override fun createFromParcel(parcel: Parcel) = TokenInfoBundle(
                token = parcel.readParcelable(Token::class.java.classLoader)
                        ?: XtzTokenHolder.getToken(),
                balance = parcel.readParcelable(Balance::class.java.classLoader)
                        ?: EmptyBalance(),
                exchange = parcel.readParcelable(TokenExchange::class.java.classLoader)
                        ?: XTZTokenInfo.XTZ
        )

        override fun newArray(size: Int): Array<TokenInfoBundle?> {
            return arrayOfNulls(size)
        }
    }
}
