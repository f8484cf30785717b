package app.contacts

import android.provider.ContactsContract
import app.contact.MagmaContact
import app.di.context.ContactsLocalSource
import io.calvinor.kotlintezos.network.TezosNetwork

class ContactFilter(val contactsNetwork: TezosNetwork, val phoneBookLocalSource: ContactsLocalSource) {

    /**
     * Checks if the given contact has no data rows other than its name, its group memberships
     * and the rows left out by the address selection.
     */
    fun isOnlyContact(contact: MagmaContact): Boolean {
        val (resolver, network) = phoneBookLocalSource.resolverNetwork

        // Name and group membership rows are left out, so only the other data of the contact remains
        val projection = arrayOf(
            ContactsContract.Data.RAW_CONTACT_ID,
            ContactsContract.Data.DISPLAY_NAME,
            ContactsContract.Data.MIMETYPE
        )
        // Keeps this contact's rows that are neither group memberships nor structured names, and
        // whose DATA1 is not an address row for the network.
        val selection =
            StringBuilder().apply {
                append("${ContactsContract.Data.RAW_CONTACT_ID} = '${contact.id}' ")
                append("AND ${ContactsContract.Data.MIMETYPE} NOT LIKE '${ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE}' ")
                append("AND ${ContactsContract.Data.MIMETYPE} NOT LIKE '${ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE}' ")
                append("AND ${ContactsContract.CommonDataKinds.StructuredName.DATA1} NOT LIKE ")
                // The network picks which address rows are excluded, so the same contact can give
                // different answers per network.
                append(ContactsLocalSource.networkLikePattern(network))
            }.toString()

        val list = mutableListOf<String>()
        val cursor = resolver.query(ContactsContract.Data.CONTENT_URI, projection, selection, null, null)
        cursor?.run {
            while (moveToNext()) {
                val id = getLong(0)
                list.add(getString(2))
            }
            close()
        }

        // True when no row is left: the contact holds only its name, groups and address rows.
        return list.isEmpty()
    }
}
