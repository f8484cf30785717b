/*
 * Applies form edits to an already loaded phone book contact and reports whether any phone book
 * write succeeded. The name is rewritten only when it differs. The address is left alone when the
 * contact already holds it; otherwise it is inserted as a new IM row (contact had none) or written
 * over the existing one. The returned pair goes to the consumers addContact subscribes with.
 */
package app.ui.contact.add

import android.content.ContentProviderOperation
import android.provider.ContactsContract
import app.contact.ContactTezosAddress
import app.contact.MagmaContact
import app.di.context.UpdateContactFunction
import app.di.context.UpdateContactNameFunction
import java.util.concurrent.Callable

class AddOrUpdateContactCallable(private val contact: MagmaContact, private val viewModel: AddContactViewModel, private val name: String, private val address: String) : Callable<Pair<Boolean, MagmaContact>> {
    override fun call(): Pair<Boolean, MagmaContact> = viewModel.useCase.run {
        // Stays false when nothing needed writing, for example when the name is unchanged and the
        // address is already attached.
        var phoneBookUpdated = false
        var newName = contact.name

        if (contact.name != name) {
            phoneBookUpdated = phoneBookLocalSource.withContentResolver(
                    UpdateContactNameFunction(phoneBookLocalSource, contact, name)
            )
            // The requested name is returned whatever the rename write reported.
            newName = name
        }
        // The address is already attached to the contact
        val newTezosAddresses = contact.tezosAddresses.firstOrNull { it.address == address }?.let { contact.tezosAddresses }
                ?: run {
                    // New address
                    val newAddress = ContactTezosAddress(address, contactsNetwork)
                    // Inserts when the contact has no address and updates otherwise. The Boolean
                    // result is merged into phoneBookUpdated below.
                    val phoneBookUpdatedNewAddress = if (contact.tezosAddresses.isEmpty()) {
                        //We only insert it if the contact doesn't have one
                        // Insert new address
                        val ops = arrayListOf<ContentProviderOperation>()
                        // RAW_CONTACT_ID is contact.id, which LoadContactCallable fills with the
                        // raw contact id. The qualified address is stored as an IM row with
                        // PROTOCOL -1, the custom protocol, and a custom label.
                        ops.add(
                                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                                        .withValue(ContactsContract.Data.RAW_CONTACT_ID, contact.id)
                                        .withValue(
                                                ContactsContract.Data.MIMETYPE,
                                                ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE
                                        )
                                        .withValue(ContactsContract.CommonDataKinds.Im.DATA, newAddress.qualifiedAddress)
                                        .withValue(
                                                ContactsContract.CommonDataKinds.Im.TYPE,
                                                ContactsContract.CommonDataKinds.Im.TYPE_OTHER
                                        )
                                        .withValue(ContactsContract.CommonDataKinds.Im.PROTOCOL, -1)
                                        .withValue(ContactsContract.CommonDataKinds.Im.CUSTOM_PROTOCOL, "Tezos Address")
                                        .build()
                        )
                        val results = phoneBookLocalSource.writer.contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)
                        // The batch holds a single insert, so success means its one result carries
                        // a uri.
                        results.isNotEmpty() && results[0].uri != null
                    } else {
                        // Update existing address
                        phoneBookLocalSource.withContentResolver(UpdateContactFunction(phoneBookLocalSource, contact, newAddress))
                    }
                    // This keeps the name result. Example: name written but address write
                    // fails still gives true.
                    phoneBookUpdated = phoneBookUpdated || phoneBookUpdatedNewAddress
                    // The result holds only the new address; any other addresses the contact had
                    // are dropped from the returned contact.
                    listOf(ContactTezosAddress(address, contactsNetwork))
                }

        // first is the combined write result, not whether a change was requested.
        phoneBookUpdated to MagmaContact(contact.id, newName, newTezosAddresses)

    }

}
