/*
 * Removes the aggregate contact that owns a raw contact. It first looks up CONTACT_ID for
 * contact.id in the Data table, then deletes every RawContacts row with that CONTACT_ID. The
 * lookup uses source.resolverNetwork.contentResolver, while the delete uses the resolver passed
 * in.
 */
package app.di.context

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.provider.ContactsContract
import app.contact.MagmaContact

class DeleteRawContactFunction(val source: ContactsLocalSource,
                               val contact: MagmaContact) : (ContentResolver) -> Boolean {
    override operator fun invoke(contentResolver: ContentResolver): Boolean {
        val contactId = (ContactsContract.Data.CONTACT_ID)
        val projection = arrayOf(
            contactId
        )
        val selection = "${ContactsContract.Data.RAW_CONTACT_ID} = '${contact.id}'"
        val id = source.resolverNetwork.contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            projection, selection, null, null
        ).use { cursor ->
            cursor?.run {
                // Only the first matching row is read. With no row or a null cursor, id becomes 0.
                if (moveToNext()) this.getLong(0) else null // Contact Id column position is 0 in the projection
            } ?: 0L
        }

        val operations = mutableListOf<ContentProviderOperation>()
        // Deleting by CONTACT_ID removes every raw contact joined into that contact, not only the
        // one with contact.id.
        operations.add(ContentProviderOperation.newDelete(ContactsContract.RawContacts.CONTENT_URI)
            .withSelection("${ContactsContract.RawContacts.CONTACT_ID} = '$id'", null)
            .build())
        val result = contentResolver.applyBatch(ContactsContract.AUTHORITY, ArrayList(operations))

        // If the contact joins two raw contacts, both are deleted but count is 2, so the result is
        // false.
        return if (result.isNullOrEmpty()) false else result[0].count == 1 // result = 1
    }
}
