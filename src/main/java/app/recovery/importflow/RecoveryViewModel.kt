package app.recovery.importflow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.viewmodel.BaseViewModel
import e.a.a.b.a.analytics.AnalyticsTracker
import app.injection.wallet.CreateWalletUseCase
import app.model.Resource
import app.util.addTo
import app.util.applySchedulers
import io.reactivex.rxjava3.core.Single

class RecoveryViewModel(private val useCase: CreateWalletUseCase, internal val analytic: AnalyticsTracker) : BaseViewModel() {

    /**
     * Internal so RecoveryErrorConsumer can post error results directly. The UI reads only the
     * read-only result.
     */
    internal val _result = MutableLiveData<Resource<ImportForView>>()
    val result: LiveData<Resource<ImportForView>> = _result
    private var isLoading = false
    private var hasError = false

    /**
     * Makes the wallet of the typed words: the seed wallet first (it checks the words), then the
     * HD wallet, which is the one kept. The result holds both addresses.
     */
    fun importWallet(mnemonic: List<String>, passphrase: String?) {
        _result.value = Resource.Loading()
        Single.fromCallable {
            val seedWallet = useCase.createWallet(mnemonic, passphrase, null, false)
            val hdWallet = useCase.createWallet(mnemonic, passphrase, "m/44'/1729'/0'/0'", false)
            ImportForView(hdWallet.address, seedWallet.address)
        }.applySchedulers()
            .subscribe({ _result.value = Resource.Success(it) }, RecoveryErrorConsumer<Throwable>(this))
            .addTo(disposables)
    }
}
