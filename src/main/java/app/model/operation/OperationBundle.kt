/*
 * Carries an injected operation between screens as a Parcelable, written and read field by field.
 */
package app.model.operation

import android.os.Parcel
import android.os.Parcelable
import app.delegate.OperationType

/**
 * An injected operation handed to WaitForInclusionActivity ("args.operation.bundle"): its hash,
 * its type and the texts its progress screen shows.
 */
data class OperationBundle(
    val hash: String,
    val type: OperationType,
    val name: String,
    val symbol: String?,
    val address: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are read back in exactly this order, and the type travels as its enum name.
        parcel.writeString(hash)
        parcel.writeString(type.name)
        parcel.writeString(name)
        parcel.writeString(symbol)
        parcel.writeString(address)
    }

    companion object CREATOR : Parcelable.Creator<OperationBundle> {
        /**
         * Renaming an OperationType constant breaks reading bundles written under the old name,
         * because valueOf throws. A null hash or name fails on !!.
         */
        override fun createFromParcel(parcel: Parcel) = OperationBundle(
            parcel.readString()!!,
            OperationType.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<OperationBundle?> = arrayOfNulls(size)
    }
}
