/*
 * Holds the baker list screen state. The full delegate data stays in allDelegates, a filtered copy
 * is posted to state, and bakers backs the lookups by address and name.
 */
package app.delegate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.viewmodel.BaseViewModel
import app.delegate2.DelegateRepository
import app.model.Resource
import io.calvinor.smartwallet.data.model.delegate.TezosBakerResponse

class DelegateViewModel(
    val useCase: DelegateRepository
) : BaseViewModel() {
    val mutableState = MutableLiveData<Resource<DelegateData>>()
    val state: LiveData<Resource<DelegateData>> = mutableState // expose as LiveData
    var bakers = listOf<TezosBakerResponse>()
    var allDelegates: DelegateData? = null
    var hasInput = false

    /**
     * Shows the loaded bakers whose name or address contains the query.
     */
    fun searchBaker(query: String) {
        // Does nothing until allDelegates is loaded.
        val data = allDelegates ?: return
        mutableState.value = Resource.Success(
            DelegateData(data.delegates.filter {
                // The match ignores case; a null name can match only through the address, and an
                // empty query keeps every row.
                it.name?.contains(query, true) == true || it.address.contains(query, true)
            }, data.isMainnet)
        )
    }

    fun onInputChanged(hasInput: Boolean) {
        this.hasInput = hasInput
    }

    /**
     * Address and name must both match; otherwise this returns a placeholder with an empty name
     * and fixed defaults.
     */
    fun findBaker(address: String, name: String?): TezosBakerResponse =
        bakers.find { it.address == address && it.name == name }
            ?: TezosBakerResponse("", address, 0.16, null, 0.05, null, null, null, true, 0.0)
}
