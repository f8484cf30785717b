/*
 * Turns a contact chosen from the system picker into a MagmaContact. It reads the id and display
 * name from the picked uri, then queries that contact's entity directory twice. The first query
 * gets the raw contact id, which becomes the returned id; the second gets Tezos IM rows for the
 * resolver's network. A null uri, a null cursor or an empty first query ends in
 * NoSuchElementException.
 */
package app.ui.contact.add

import android.net.Uri
import android.provider.ContactsContract
import app.contact.ContactTezosAddress
import app.contact.MagmaContact
import app.di.context.ContactsLocalSource
import app.domain.WrappedUri
import io.calvinor.kotlintezos.crypto.isTezosAddress
import java.util.NoSuchElementException
import java.util.concurrent.Callable

class LoadContactCallable(private val viewModel: AddContactViewModel, private val wrappedUri: WrappedUri) : Callable<MagmaContact> {
    override fun call(): MagmaContact {
        val phoneBookLocalSource = viewModel.useCase.phoneBookLocalSource
        val resolver = phoneBookLocalSource.resolverNetwork
        // Stays null unless the picked row is found; the last line turns null into an exception.
        var contact: MagmaContact? = null
        wrappedUri.uri?.let { contactUri ->
            val cursor = resolver.contentResolver.query(
                    contactUri,
                    null,
                    null,
                    null,
                    null
            )
            // try/finally closes the outer cursor even if a read inside it throws.
            if (cursor != null) try {
                if (cursor.moveToFirst()) {
                    val id = cursor.getLong(cursor.getColumnIndex(ContactsContract.Contacts._ID))
                    val phoneName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                    // Entity directory of the aggregate contact (contacts/<id>/entities), which
                    // holds its raw contact ids and data rows.
                    val entityUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, id.toString())
                            .buildUpon()
                            .appendPath(ContactsContract.Contacts.Entity.CONTENT_DIRECTORY)
                            .build()
                    // raw contact id of the phone book entity
                    var contactId: Long = 0

                    val rawContentCursor = resolver.contentResolver.query(
                            entityUri,
                            arrayOf(ContactsContract.Contacts.Entity.RAW_CONTACT_ID),
                            null,
                            null,
                            null
                    )
                    try {
                        rawContentCursor?.moveToNext()
                        // Only the first entity row's raw contact id is used. A null cursor leaves
                        // the id at 0.
                        contactId = rawContentCursor?.getLong(0) ?: 0
                    } finally {
                        rawContentCursor?.close()
                    }

                    // Get contact tezos data.
                    val addresses: MutableList<ContactTezosAddress> = mutableListOf()
                    // The selection from ContactsLocalSource limits the rows to Tezos entries for
                    // the resolver's network.
                    val contentCursor = resolver.contentResolver.query(
                            entityUri,
                            arrayOf(
                                    ContactsContract.CommonDataKinds.Im.DATA,
                                    ContactsContract.CommonDataKinds.Im.LABEL,
                                    ContactsContract.CommonDataKinds.Im.MIMETYPE
                            ),
                            ContactsLocalSource.tezosAddressSelection(resolver.network),
                            null,
                            null
                    )
                    if (contentCursor != null) try {
                        // Only the first matching row is parsed, so the list holds at most one
                        // address.
                        if (contentCursor.moveToFirst()) {
                            val data = contentCursor.getString(0)
                            val address = ContactTezosAddress.parse(data)
                            // The parsed address must also be a Tezos address and match the resolver's
                            // network.
                            if (address != null &&
                                    address.address.isTezosAddress() &&
                                    address.network == resolver.network) {
                                addresses.add(address)
                            }
                        }
                    } finally {
                        contentCursor.close()
                    }
                    // id is the raw contact id, not the aggregate id read above, because
                    // AddOrUpdateContactCallable writes it as RAW_CONTACT_ID.
                    contact = MagmaContact(
                            id = contactId,
                            name = phoneName,
                            tezosAddresses = addresses
                    )
                }
            } finally {
                cursor.close()
            }

        }
        return contact ?: throw NoSuchElementException()
    }

}
