/*
 * Deletes one contact's Tezos IM data row in a single batch and reports success only when exactly
 * one row is removed.
 */
package app.di.context

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.provider.ContactsContract
import app.contact.MagmaContact

class DeleteContactDataFunction(val source: ContactsLocalSource,
                                val contact: MagmaContact) : (ContentResolver) -> Boolean {
    override operator fun invoke(contentResolver: ContentResolver): Boolean {
        val operations = mutableListOf<ContentProviderOperation>()
        operations.add(
            ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                .withSelection(ContactsLocalSource.rawContactSelection(contact), null)
                .build()
        )
        val result = contentResolver.applyBatch(ContactsContract.AUTHORITY, ArrayList(operations))
        // A selection that matches no rows or several rows (count 0 or 2) gives false, and so does
        // an empty result array.
        return if (result.isNullOrEmpty()) false else result[0].count == 1 // result = 1
    }
}
