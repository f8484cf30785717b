/*
 * Sets the given name on the structured-name data row of one raw contact and reports whether
 * exactly one row changed.
 */
package app.di.context

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.provider.ContactsContract
import app.contact.MagmaContact

class UpdateContactNameFunction(val source: ContactsLocalSource,
                                val contact: MagmaContact, val name: String?) : (ContentResolver) -> Boolean {
    override operator fun invoke(contentResolver: ContentResolver): Boolean {
        // The MIMETYPE clause limits the update to the StructuredName row. A raw contact with no
        // such row gives count 0, so the result is false.
        val selection = "${ContactsContract.Data.RAW_CONTACT_ID} = '${contact.id}' " +
                "AND ${ContactsContract.Data.MIMETYPE} = " +
                "'${ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE}' "
        val operations = mutableListOf<ContentProviderOperation>()
        operations.add(
            ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
                .withSelection(selection, null)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, name)
                .build()
        )
        val result = contentResolver.applyBatch(ContactsContract.AUTHORITY, ArrayList(operations))
        return if (result.isNullOrEmpty()) false else result[0].count == 1 // result = 1
    }
}
