package app.recovery.importflow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.viewmodel.BaseViewModel
import e.a.a.b.a.analytics.AnalyticsTracker
import app.injection.wallet.CreateWalletUseCase
import app.model.Resource

class RecoveryViewModel(private val useCase: CreateWalletUseCase, internal val analytic: AnalyticsTracker) : BaseViewModel() {

    /**
     * Internal so RecoveryErrorConsumer can post error results directly. The UI reads only the
     * read-only result.
     */
    internal val _result = MutableLiveData<Resource<ImportForView>>()
    val result: LiveData<Resource<ImportForView>> = _result
    private var isLoading = false
    private var hasError = false
}
