/*
 * Keeps the state of the add/edit contact form and starts the phone book write off the main
 * thread. The load consumers set state and contact, and the form values feed isSubmitEnabled.
 * addContact then updates the loaded contact, or inserts a new one when none is loaded, and its
 * consumers report through addResult. contactResult carries the loaded contact and addResult
 * carries the save outcome; each is also exposed as read-only LiveData.
 */
package app.ui.contact.add

import androidx.lifecycle.LiveData
import e.a.a.b.a.analytics.AnalyticsTracker
import app.util.viewmodel.BaseViewModel
import app.util.applySchedulers
import app.contact.MagmaContact
import app.contacts.ContactFilter
import app.model.Resource
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.core.Single
import io.calvinor.kotlintezos.crypto.isTezosAddress

class AddContactViewModel(val useCase: ContactFilter,
                          val analytics: AnalyticsTracker) : BaseViewModel() {

    // 0 for a new contact; 1, 2 or 3 once a phone book contact has been loaded
    var state = 0
    /**
     * Loaded phone book contact. When it is non-null, addContact updates this contact instead of
     * inserting a new one.
     */
    var contact: MagmaContact? = null
    /**
     * Form values read only by isSubmitEnabled; addContact uses its own arguments.
     */
    var name: String? = null
    var address: String? = null

    val contactResult = MutableLiveData<Resource<MagmaContact>>()
    val contactResultLiveData: LiveData<Resource<MagmaContact>> = contactResult

    val addResult = MutableLiveData<Resource<Pair<Boolean, MagmaContact>>>()
    val addResultLiveData: LiveData<Resource<Pair<Boolean, MagmaContact>>> = addResult

    /**
     * Loading is emitted first so observers show progress before the asynchronous result arrives.
     * account is used only on the insert path, as the raw contact's account name.
     */
    fun addContact(account: String, name: String, address: String) {
        addResult.setValue(Resource.Loading())
        this.contact?.let { contact ->
            Single.fromCallable(
                    AddOrUpdateContactCallable(
                            contact,
                            this,
                            name,
                            address
                    )
            ).applySchedulers().subscribe(
                    AddContactResultConsumer(this, name, address),
                    AddContactErrorResultConsumer(this, name, address)
            )
        } ?: Single.fromCallable(
                InsertContactCallable(
                        this,
                        account,
                        name,
                        address
                )
        ).applySchedulers().subscribe(
                AddContactSuccessConsumer(this),
                AddContactErrorConsumer(this)
        )
    }

    /**
     * True while an existing contact is edited (states 2 and 3).
     */
    fun isEdit(): Boolean = state == AddContactState.ONGOING || state == 3

    fun isSubmitEnabled(): Boolean {
        // Submit needs a non-blank name, a Tezos address, and a change from the loaded
        // contact.
        val isNameValid = !name.isNullOrBlank() && address?.isTezosAddress() == true
        // Both flags start true, so with no loaded contact only validity counts. A loaded contact
        // with no addresses also leaves addressChanged true.
        var addressChanged = true
        var nameChanged = true
        this.contact?.let { contact ->
            if (contact.tezosAddresses.isNotEmpty()) {
                // Only the first stored address is compared. Example: a loaded contact "Ann" at
                // address A, with the form still "Ann" and A, gives false and false, so submit
                // stays disabled.
                addressChanged = address != contact.tezosAddresses[0].address
            }
            nameChanged = name != contact.name
        }
        return isNameValid && (nameChanged || addressChanged)
    }

    companion object

}
