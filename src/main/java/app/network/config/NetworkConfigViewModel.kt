/*
 * Holds the URL checker use case, the providers the form was filled from, and the result LiveData
 * that the save flow writes and the fragment observes. It also validates URL syntax.
 */
package app.network.config

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.balances2.NetworkConfigChecker
import app.util.viewmodel.BaseViewModel
import app.model.Resource
import io.calvinor.smartwallet.data.model.NetworkProviders
import java.util.regex.Pattern

class NetworkConfigViewModel(
        val useCase: NetworkConfigChecker
) : BaseViewModel() {
    /* Data */
    var providers: NetworkProviders? = null

    /* Observers */
    val mutableResult = MutableLiveData<Resource<Boolean>>()
    /**
     * Read-only view of mutableResult. Writers use mutableResult's setValue, which LiveData
     * requires on the main thread.
     */
    val result: LiveData<Resource<Boolean>> = mutableResult

    /* Input validation */
    private val urlPattern = Pattern.compile("((https:\\/\\/)[-a-zA-Z0-9:@;?&=\\/%\\+\\.\\*!'\\(\\),\\\$_\\{\\}\\^~\\[\\]`#|]+)")

    fun isValidUrl(url: String) = urlPattern.matcher(url).matches()
}
