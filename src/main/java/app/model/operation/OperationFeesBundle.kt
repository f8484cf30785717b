/*
 * Holds an operation's fees as Mutez amounts and as currency strings, and makes them Parcelable.
 * writeToParcel writes ten strings in field order, with amounts converted by toRawString. The
 * creator must read them back in exactly that order, because the parcel has no field names. Total
 * and baker fees are required. Allocation, burn and reveal fees are optional and are written as
 * null strings when absent.
 */
package app.model.operation

import android.os.Parcel
import android.os.Parcelable
import app.util.readNullableMutez
import io.calvinor.kotlintezos.model.Mutez

/**
 * Operation fees information.
 */
data class OperationFeesBundle(
    val totalFees: Mutez,
    val totalFeesInCurrency: String,
    val bakerFee: Mutez,
    val bakerFeeInCurrency: String,
    val allocationFee: Mutez?,
    val allocationFeeInCurrency: String?,
    val burnFee: Mutez?,
    val burnFeeInCurrency: String?,
    val revealFee: Mutez?,
    val revealFeeInCurrency: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Moving or adding a write here needs the same change in createFromParcel, or every later
        // field is read from the wrong slot.
        parcel.writeString(totalFees.toRawString())
        parcel.writeString(totalFeesInCurrency)
        parcel.writeString(bakerFee.toRawString())
        parcel.writeString(bakerFeeInCurrency)
        parcel.writeString(allocationFee?.toRawString())
        parcel.writeString(allocationFeeInCurrency)
        parcel.writeString(burnFee?.toRawString())
        parcel.writeString(burnFeeInCurrency)
        parcel.writeString(revealFee?.toRawString())
        parcel.writeString(revealFeeInCurrency)
    }

    companion object {
        @JvmField
        val CREATOR = OperationFeesBundleCreator()

        class OperationFeesBundleCreator : Parcelable.Creator<OperationFeesBundle> {
            override fun createFromParcel(parcel: Parcel): OperationFeesBundle {
                // A missing string falls back to "0" for the required amounts and to an empty
                // string for their currency text.
                val totalFees = Mutez.fromRawString(parcel.readString() ?: "0")
                val totalFeesInCurrency = parcel.readString() ?: ""
                val bakerFee = Mutez.fromRawString(parcel.readString() ?: "0")
                val bakerFeeInCurrency = parcel.readString() ?: ""
                // Optional amounts go through readNullableMutez instead of the "0" fallback, so an
                // absent fee can stay null.
                val allocationFee = parcel.readNullableMutez()
                val allocationFeeInCurrency = parcel.readString()
                val burnFee = parcel.readNullableMutez()
                val burnFeeInCurrency = parcel.readString()
                val revealFee = parcel.readNullableMutez()
                val revealFeeInCurrency = parcel.readString()
                return OperationFeesBundle(
                    totalFees, totalFeesInCurrency,
                    bakerFee, bakerFeeInCurrency,
                    allocationFee, allocationFeeInCurrency,
                    burnFee, burnFeeInCurrency,
                    revealFee, revealFeeInCurrency
                )
            }

            override fun newArray(size: Int): Array<OperationFeesBundle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
