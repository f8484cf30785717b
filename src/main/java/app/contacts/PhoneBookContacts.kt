/*
 * Reads phone book data rows that match the current network's Tezos address selection and turns
 * each row into a MagmaContact. The ContactsLocalSource supplies both the content resolver and the
 * network, and builds the selection for it.
 */
package app.contacts

import android.provider.ContactsContract
import app.contact.ContactTezosAddress
import app.contact.MagmaContact
import app.di.context.ContactsLocalSource
import io.calvinor.kotlintezos.network.TezosNetwork

/**
 * Read user phone book contacts, including Magma addresses
 */
class PhoneBookContacts(private val phoneBookLocalSource: ContactsLocalSource) {

    fun readContacts(): List<MagmaContact> {
        val (resolver, network) = phoneBookLocalSource.resolverNetwork
        val outputContacts = mutableListOf<MagmaContact>()
        val projection = arrayOf(
            ContactsContract.Data.RAW_CONTACT_ID,
            ContactsContract.Data.LOOKUP_KEY,
            ContactsContract.Data.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.StructuredName.DATA1,
            ContactsContract.CommonDataKinds.StructuredName.DATA3,
            ContactsContract.Data.MIMETYPE
        )

        // Rows come back sorted by lowercase display name, and one contact is added per matching
        // row, so a person with two address rows appears twice; a null cursor gives an empty list.
        val cursor = resolver.query(
            ContactsContract.Data.CONTENT_URI, projection,
            ContactsLocalSource.tezosAddressSelection(network), null,
            "lower(${ContactsContract.Data.DISPLAY_NAME})"
        )
        cursor?.run {
            while (moveToNext()) {
                val id = getLong(0)
                val lookup = getLong(1)
                val displayName = getString(2)
                val address = getString(3)
                val addressName = getString(4)
                val network = addressName ?: TezosNetwork.MAINNET.name
                // A row whose address parse returns null still yields a contact, with an empty
                // address list.
                val tezosAddress = ContactTezosAddress.parse(address)

                outputContacts.add(
                    MagmaContact(
                        id,
                        displayName,
                        tezosAddress?.let { listOf(it) } ?: emptyList()
                    )
                )
            }
            close()
        }

        return outputContacts
    }

}
