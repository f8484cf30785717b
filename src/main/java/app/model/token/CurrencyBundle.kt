/*
 * Parcelable currency descriptor whose code, CurrencyType and symbol are written as three strings
 * and read back in the same order.
 */
package app.model.token

import android.os.Parcel
import android.os.Parcelable

data class CurrencyBundle(
        val code: String,
        val type: CurrencyType,
        val symbol: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        // The enum is stored by its name so that createFromParcel can restore it with valueOf.
        parcel.writeString(type.name)
        parcel.writeString(symbol)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CurrencyBundle> {
        /**
         * Null strings fall back to "USD", FIAT and "$". A name that is not in CurrencyType makes
         * valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel) = CurrencyBundle(
                code = parcel.readString() ?: "USD",
                type = CurrencyType.valueOf(parcel.readString() ?: CurrencyType.FIAT.name),
                symbol = parcel.readString() ?: "$"
        )

        override fun newArray(size: Int): Array<CurrencyBundle?> = arrayOfNulls(size)
    }
}
