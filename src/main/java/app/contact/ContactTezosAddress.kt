/*
 * Pairs an address string with a TezosNetwork, offering a network//address text form and a parse
 * method that reads that form back. Parceling writes the address and then the network name, and
 * the CREATOR restores them in that order.
 */
package app.contact

import android.os.Parcel
import android.os.Parcelable
import io.calvinor.kotlintezos.network.TezosNetwork
import java.util.Locale

/**
 * Representation of a Tezos address classified with its TezosNetwork
 */
data class ContactTezosAddress(val address: String, val network: TezosNetwork)  : Parcelable {

    /**
     * Network-qualified address in the form network//address
     */
    val qualifiedAddress = "${network.name.lowercase()}//${address}"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(network.name)
    }

    companion object CREATOR : Parcelable.Creator<ContactTezosAddress> {

        /**
         * Parse qualified address
         */
        fun parse(formatted: String): ContactTezosAddress? {
            // Exactly two parts are required, so text whose address contains "//" yields null; an
            // unknown network name makes valueOf throw and also yields null.
            val parts = formatted.split("//")
            if (parts.size == 2) {
                try {
                    val network = TezosNetwork.valueOf(parts[0].uppercase(Locale.ROOT))
                    return ContactTezosAddress(address = parts[1], network = network )
                } catch (e: IllegalArgumentException) {
                    // return null
                }
            }
            return null
        }


        override fun createFromParcel(parcel: Parcel): ContactTezosAddress {
            // A missing address becomes an empty string, and a missing network name falls back to
            // MAINNET.
            return ContactTezosAddress(parcel.readString()?: "", TezosNetwork.valueOf(parcel.readString()?: TezosNetwork.MAINNET.name))
        }

        override fun newArray(size: Int): Array<ContactTezosAddress?> {
            return arrayOfNulls(size)
        }
    }
}
