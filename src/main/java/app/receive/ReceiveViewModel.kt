/*
 * Holds the user preferences and the two LiveData values the receive screen observes: the address
 * text and the QR code result.
 */
package app.receive

import androidx.lifecycle.MutableLiveData
import app.model.QR as QrCode
import app.model.Resource
import app.storage.prefs.UserPreferences
import app.util.viewmodel.BaseViewModel

class ReceiveViewModel(
    val userPreferences: UserPreferences
) : BaseViewModel() {

    val addressData: MutableLiveData<Resource<String>> = MutableLiveData()
    val qrData: MutableLiveData<Resource<QrCode>> = MutableLiveData()

    companion object
}
