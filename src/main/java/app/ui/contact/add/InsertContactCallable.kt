/*
 * Creates a new phone book contact for a name and a Tezos address in one ContentProvider batch: a
 * raw contact in the wallet account, then a name row and an IM row holding the qualified address.
 * Both data rows refer to the raw contact by back-reference to operation 0, so the order of
 * operations matters. The call returns the contact with the id the provider assigned, or throws,
 * and the throw reaches the Single's error consumer.
 */
package app.ui.contact.add

import android.content.ContentProviderOperation
import android.provider.ContactsContract
import app.contact.ContactTezosAddress
import app.contact.MagmaContact
import java.io.IOException
import java.util.concurrent.Callable

class InsertContactCallable(private val viewModel: AddContactViewModel, private val wallet: String, private val name: String, private val address: String) : Callable<MagmaContact> {
    override fun call(): MagmaContact = viewModel.useCase.run {
        val newAddress = ContactTezosAddress(address, contactsNetwork)
        // Id 0 is only a placeholder while the name and address are carried into the operations;
        // the real id comes from the batch results.
        val contact = MagmaContact(
                id = 0L,
                name = name,
                tezosAddresses = listOf(newAddress)
        )
        val ops = arrayListOf<ContentProviderOperation>()
        // This must stay at index 0, because both withValueBackReference(..., 0) calls below
        // resolve to the id of this insert.
        ops.add(
                ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                        .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, "com.google")
                        .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, wallet)
                        .build()
        )
        // Name
        ops.add(
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(
                                ContactsContract.Data.RAW_CONTACT_ID,
                                0
                        )
                        .withValue(
                                ContactsContract.Data.MIMETYPE,
                                ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
                        )
                        .withValue(
                                ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
                                contact.name
                        )
                        .build()
        )
        // Tezos Data
        val tezosAddress = contact.tezosAddresses[0]
        // Same IM layout as AddOrUpdateContactCallable, so both paths store the address in the
        // same form.
        ops.add(
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(
                                ContactsContract.Data.RAW_CONTACT_ID,
                                0
                        )
                        .withValue(
                                ContactsContract.Data.MIMETYPE,
                                ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE
                        )
                        .withValue(
                                ContactsContract.CommonDataKinds.Im.DATA,
                                tezosAddress.qualifiedAddress
                        )
                        .withValue(
                                ContactsContract.CommonDataKinds.Im.TYPE,
                                ContactsContract.CommonDataKinds.Im.TYPE_OTHER
                        )
                        .withValue(ContactsContract.CommonDataKinds.Im.PROTOCOL, -1)
                        .withValue(ContactsContract.CommonDataKinds.Im.CUSTOM_PROTOCOL, "Tezos Address")
                        .build()
        )
        val results = phoneBookLocalSource.writer.contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)
        // results[0] belongs to the raw contact insert, and its uri ends in the new row id.
        // Example: a uri ending in "42" gives id 42.
        if (results.isNotEmpty() && results[0].uri?.lastPathSegment != null) {
            // toLong throws NumberFormatException for a non-numeric segment, and that also ends on
            // the error path.
            val id = results[0].uri!!.lastPathSegment!!.toLong()
            MagmaContact(id, contact.name, contact.tezosAddresses)
        } else {
            // The message includes the contact's string form.
            throw IOException("Contact couldn't be inserted.\n$contact")
        }

    }
}
