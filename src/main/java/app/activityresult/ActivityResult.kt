/*
 * Holds one activity result, its request code, outcome and optional Intent, so it can cross Parcel
 * boundaries. writeToParcel writes the two enum names and then the Intent, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package app.activityresult

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import app.navigation.Outcome
import app.navigation.RequestCode

data class ActivityResult(val requestCode: RequestCode, val resultCode: Outcome, val data: Intent?) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ActivityResult> {
        override fun createFromParcel(parcel: Parcel): ActivityResult {
            return ActivityResult(parcel)
        }

        override fun newArray(size: Int): Array<ActivityResult?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A stored name with no matching constant makes valueOf throw IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(
        RequestCode.valueOf(parcel.readString() ?: ""),
        Outcome.valueOf(parcel.readString() ?: ""),
        parcel.readParcelable(Intent::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestCode.name)
        parcel.writeString(resultCode.name)
        parcel.writeParcelable(data, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
