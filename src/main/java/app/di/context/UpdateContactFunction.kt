/*
 * Rewrites the Tezos IM row of a raw contact with a new address and network. The row is found
 * through rawContactSelection, which compares the data column with the contact's current first
 * address. This call therefore has to see the old address list, not one that already holds the new
 * address.
 */
package app.di.context

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.provider.ContactsContract
import app.contact.ContactTezosAddress
import app.contact.MagmaContact

class UpdateContactFunction(val source: ContactsLocalSource,
                            val contact: MagmaContact,
                            val contactInfo: ContactTezosAddress
) : (ContentResolver) -> Boolean {
    override operator fun invoke(contentResolver: ContentResolver): Boolean {
        val operations = mutableListOf<ContentProviderOperation>()
        // For IM rows, DATA1 is the address that later selections compare, DATA3 is the label
        // (here the network name), and DATA2 is the type. DATA5 set to PROTOCOL_CUSTOM and DATA6
        // set to "Tezos Address" keep the row matching the custom-protocol filters in
        // ContactsLocalSource.
        operations.add(
            ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
                .withSelection(ContactsLocalSource.rawContactSelection(contact), null)
                .withValue(ContactsContract.Data.DATA1, contactInfo.qualifiedAddress)
                .withValue(ContactsContract.Data.DATA3, contactInfo.network.name)
                .withValue(ContactsContract.Data.DATA2, ContactsContract.CommonDataKinds.Im.TYPE_OTHER)
                .withValue(ContactsContract.Data.DATA5, ContactsContract.CommonDataKinds.Im.PROTOCOL_CUSTOM)
                .withValue(ContactsContract.Data.DATA6, "Tezos Address")
                .build()
        )
        val result = contentResolver.applyBatch(ContactsContract.AUTHORITY, ArrayList(operations))
        // The result is true only when exactly one data row was updated.
        return if (result.isNullOrEmpty()) false else result[0].count == 1 // result = 1
    }
}
