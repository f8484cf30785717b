/*
 * A parcelable operation item that holds one preformatted date string. It is written as a single
 * string and read back by CREATOR.
 */
package app.model.operation

import android.os.Parcel
import android.os.Parcelable

class FormattedDate(
    // The formatted date string
    val formattedDate: String
) : OperationItem {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(formattedDate)
    }

    companion object {
        @JvmField
        val CREATOR = FormattedDateCreator()

        class FormattedDateCreator : Parcelable.Creator<FormattedDate> {
            override fun createFromParcel(parcel: Parcel): FormattedDate {
                // A null string read from the parcel becomes an empty string instead of failing.
                return FormattedDate(parcel.readString() ?: "")
            }

            override fun newArray(size: Int): Array<FormattedDate?> {
                return arrayOfNulls(size)
            }
        }
    }
}
