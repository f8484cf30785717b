package app.delegate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.viewmodel.BaseViewModel
import app.delegate2.DelegateRepository
import app.model.Resource
import io.calvinor.smartwallet.data.model.delegate.TezosBakerResponse

class DelegateViewModel(
    private val useCase: DelegateRepository
) : BaseViewModel() {
    val mutableState = MutableLiveData<Resource<DelegateData>>()
    val state: LiveData<Resource<DelegateData>> = mutableState // expose as LiveData
    private var bakers = listOf<TezosBakerResponse>()

    /**
     * Matches on both address and name. When nothing matches, it falls back to a default entry
     * that carries the given address.
     */
    fun findBaker(address: String, name: String?): TezosBakerResponse =
        bakers.find { it.address == address && it.name == name }
            ?: TezosBakerResponse("", address, 0.16, null, 0.05, null, null, null, true, 0.0)
}
