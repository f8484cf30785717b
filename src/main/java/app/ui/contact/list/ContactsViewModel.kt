/*
 * Reads the phone book and publishes each load as a Resource on contactsLiveData, keeping the last
 * list read for lookups by address.
 */
package app.ui.contact.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.contact.MagmaContact
import app.contacts.PhoneBookContacts
import app.model.Resource
import io.calvinor.kotlintezos.network.TezosNetwork
import app.util.viewmodel.BaseViewModel
import app.rx.ioToMain
import io.reactivex.rxjava3.core.Single

/**
 * Logic to fetch a list of contacts
 * [PhoneBookContacts] to read the contacts
 */
class ContactsViewModel(
    private val useCase: PhoneBookContacts,
    val tezosNetwork: TezosNetwork
) : BaseViewModel() {

    private val mutableContacts = MutableLiveData<Resource<List<MagmaContact>>>()
    // After a first call, the contacts list is loaded
    private var contacts: List<MagmaContact>? = null

    val contactsLiveData: LiveData<Resource<List<MagmaContact>>> = mutableContacts

    /**
     * Loads the list of contacts if [shouldLoad]
     */
    fun loadContacts(shouldLoad: Boolean) {
        if (shouldLoad) {
            // Idle goes out first so the fragment shows its spinner before the read completes.
            mutableContacts.value = Resource.Idle()

            // fromCallable defers readContacts until subscription, and an exception it throws
            // arrives as Failure.
            val fillContactsFromPhoneBook = Single.fromCallable { useCase.readContacts() }
            disposables.add(fillContactsFromPhoneBook
                .ioToMain()
                .subscribe({
                    contacts = it
                    // An empty phone book is published as Loading, the same state as no
                    // permission, rather than as Success.
                    if (it.isEmpty()) {
                        // Display no contacts view
                        mutableContacts.value = Resource.Loading()
                    } else {
                        // Display list
                        mutableContacts.value = Resource.Success(it)
                    }
                }, { throwable ->
                    mutableContacts.value = Resource.Failure(throwable)
                }))
        } else {
            // Without permission nothing is read, and contacts keeps any list from an earlier
            // load.
            mutableContacts.value = Resource.Loading()
        }
    }

    fun findContactByAddress(address: String): MagmaContact? {
        // Returns null before any successful load or when no primary address matches; the first
        // match wins.
        return contacts?.firstOrNull { it.getPrimaryAddress() == address }
    }
}
