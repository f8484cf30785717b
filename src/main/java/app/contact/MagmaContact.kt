/*
 * Contact with an id, a name and a list of network-tagged addresses, parceled field by field with
 * the addresses written as a typed list.
 */
package app.contact

import android.os.Parcel
import android.os.Parcelable

data class MagmaContact(val id: Long, val name: String, val tezosAddresses: List<ContactTezosAddress>) : Parcelable {

    /**
     * The first list entry counts as primary; an empty list gives null.
     */
    fun getPrimaryAddress(): String? {
        return if(tezosAddresses.isEmpty()) {
            null
        } else {
            tezosAddresses[0].address
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeTypedList(tezosAddresses)
    }

    companion object CREATOR : Parcelable.Creator<MagmaContact> {
        /**
         * Reads the id, name and addresses in the order writeToParcel writes them; a null name or
         * list falls back to an empty value.
         */
        override fun createFromParcel(parcel: Parcel): MagmaContact {
            val id = parcel.readLong()
            val name = parcel.readString()?: ""
            val addresses = parcel.createTypedArrayList(ContactTezosAddress.CREATOR)?: listOf()
            return MagmaContact(id, name, addresses)
        }

        override fun newArray(size: Int): Array<MagmaContact?> {
            return arrayOfNulls(size)
        }
    }

}
