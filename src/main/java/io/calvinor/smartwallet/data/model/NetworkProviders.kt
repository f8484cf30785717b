/*
 * Holds the base URLs of the four Tezos services the app talks to, and moves them between Android
 * components as a Parcelable or through kotlinx serialization. The boolean constructor picks
 * mainnet or test-network hosts. writeToParcel and createFromParcel must keep the same field
 * order, because Parcel reads are positional.
 */
package io.calvinor.smartwallet.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Easy way to hold the different Tezos network providers used for Magma
 */
@Serializable
data class NetworkProviders(
    val nodeUrl: String,
    val verifierNodeUrl: String,
    val tzktUrl: String,
    val bcdUrl: String
) : Parcelable {

    /**
     * Passing false swaps three URLs to test-network hosts; bcdUrl is the same either way.
     */
    constructor(mainnet: Boolean) : this(
        nodeUrl = if (mainnet) "https://api.tez.ie/rpc/mainnet" else "https://florence-tezos.giganode.io",
        verifierNodeUrl = if (mainnet) "https://mainnet.smartpy.io" else "https://florencenet.smartpy.io",
        tzktUrl = if (mainnet) "https://api.tzkt.io" else "https://api.florencenet.tzkt.io",
        bcdUrl = "https://api.better-call.dev/v1" // both networks
    )

    /**
     * Order here (node, verifier, tzkt, bcd) is the order createFromParcel reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nodeUrl)
        parcel.writeString(verifierNodeUrl)
        parcel.writeString(tzktUrl)
        parcel.writeString(bcdUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NetworkProviders> {
        // Missing values fall back to the mainnet providers
        override fun createFromParcel(parcel: Parcel): NetworkProviders {
            // A null read replaces only that one field with its mainnet default, so a parcel
            // carrying test-network values can come back with mixed networks.
            return NetworkProviders(
                parcel.readString() ?: "https://api.tez.ie/rpc/mainnet",
                parcel.readString() ?: "https://mainnet.smartpy.io",
                parcel.readString() ?: "https://api.tzkt.io",
                parcel.readString() ?: "https://api.better-call.dev/v1"
            )
        }

        override fun newArray(size: Int): Array<NetworkProviders?> {
            return arrayOfNulls(size)
        }
    }
}
