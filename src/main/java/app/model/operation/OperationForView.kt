/*
 * Flattens an operation's display data into a Parcelable OperationItem. writeToParcel stores the
 * two enums by name and every other field as a string or a long, in declaration order.
 * createFromParcel reads them back in the same order. Required strings fall back to an empty
 * string on null, while optional ones stay null.
 */
package app.model.operation

import android.os.Parcel
import android.os.Parcelable
import app.wallet.operation.Operation
import io.calvinor.kotlintezos.model.OperationStatus as OperationResultStatus

/**
 * Visual representation of a {@link Operation}.
 */
data class OperationForView(
    val type: Operation.OperationType,
    // Operation hash
    val hash: String,
    val timestamp: Long,
    val formattedAmount: String? = null,
    val formattedAmountExtra: String? = null,
    val formattedFees: String?,
    // Result status of the operation
    val status: OperationResultStatus,
    // Originator of the operation
    val source: String,
    // Recipient of the operation
    val destination: String,
    // Contextual information about the underlying operation
    val detail: String? = null
) : OperationItem {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Enums are stored by name, so a name that valueOf does not recognise throws when read;
        // renaming a constant affects both sides.
        parcel.writeString(type.name)
        parcel.writeString(hash)
        // The timestamp is the only non-string field, and its writeLong must pair with readLong at
        // the same position.
        parcel.writeLong(timestamp)
        parcel.writeString(formattedAmount)
        parcel.writeString(formattedAmountExtra)
        parcel.writeString(formattedFees)
        parcel.writeString(status.name)
        parcel.writeString(source)
        parcel.writeString(destination)
        parcel.writeString(detail)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = OperationForViewCreator()

        class OperationForViewCreator : Parcelable.Creator<OperationForView> {
            override fun createFromParcel(parcel: Parcel): OperationForView {
                // A null name falls back to UNKNOWN. A name not present in Operation.OperationType makes
                // valueOf throw IllegalArgumentException.
                val type = Operation.OperationType.valueOf(parcel.readString() ?: Operation.OperationType.UNKNOWN.name)
                // hash, source and destination become empty strings on null, so none of these
                // non-null fields breaks construction.
                val hash = parcel.readString() ?: ""
                val timestamp = parcel.readLong()
                val formattedAmount = parcel.readString()
                val formattedAmountExtra = parcel.readString()
                val formattedFees = parcel.readString()
                // A null status reads as FAILED. As with type, an unknown name throws
                // IllegalArgumentException.
                val status =
                    OperationResultStatus.valueOf(parcel.readString() ?: OperationResultStatus.FAILED.name)
                val source = parcel.readString() ?: ""
                val destination = parcel.readString() ?: ""
                val detail = parcel.readString()
                return OperationForView(
                    type, hash, timestamp, formattedAmount,
                    formattedAmountExtra, formattedFees, status,
                    source, destination, detail
                )
            }

            override fun newArray(size: Int): Array<OperationForView?> {
                return arrayOfNulls(size)
            }
        }
    }
}
