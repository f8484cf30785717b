package app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A currency the wallet holds: XTZ (no contract [address]) or an FA token with its contract and
 * Dexter pool. [id] is the display name, [currencyName] the symbol.
 */
data class Token(
    @JvmField val id: String,
    @JvmField val currencyName: String,
    @JvmField val currencyDecimals: Int,
    @JvmField val address: String? = null,
    @JvmField val dexterPool: String? = null,
    @JvmField val vaultAddress: String? = null
) : Parcelable {

    @JvmField val name: String = id

    @JvmField val symbol: String = currencyName

    @JvmField val code: String = currencyName

    @JvmField val decimals: Int = currencyDecimals

    @JvmField val contract: String? = address

    @JvmField val contractAddress: String? = address

    @JvmField val secondaryAddress: String? = vaultAddress

    @JvmField val dexterAddress: String? = dexterPool

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Read back in this order by createFromParcel.
        parcel.writeString(id)
        parcel.writeString(currencyName)
        parcel.writeInt(currencyDecimals)
        parcel.writeString(address)
        parcel.writeString(dexterPool)
        parcel.writeString(vaultAddress)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Token> {
        override fun createFromParcel(parcel: Parcel): Token = Token(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Token?> = arrayOfNulls(size)
    }
}
