package app.onboarding.seedphrase

import androidx.lifecycle.LiveData
import app.injection.wallet.CreateWalletUseCase
import app.injection.wallet.NotBlankNameFilter
import app.injection.wallet.WalletMatcher
import app.injection.wallet.WalletStorage
import app.model.Resource
import app.util.addTo
import app.util.applySchedulers
import app.util.viewmodel.BaseViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.core.Single

/**
 * View model for showing and checking the seed phrase
 */
class OnboardingViewModel(
    val useCase: WalletStorage,
    val createWalletUseCase: CreateWalletUseCase
) : BaseViewModel() {

    var loadCount = 0
    val walletResult = MutableLiveData<Resource<TwoRowMnemonic>>()
    /**
     * Exposed as LiveData so observers read only; the consumers update walletResult and
     * boolResult.
     */
    val walletResultLiveData: LiveData<Resource<TwoRowMnemonic>> = walletResult
    val boolResult = MutableLiveData<Resource<Boolean>>()
    val boolResultLiveData: LiveData<Resource<Boolean>> = boolResult

    /**
     * Called by the consumers once a load or check has published its result.
     */
    fun onLoadFinished() {}

    /**
     * Tells [handler] whether the stored wallet was made with a passphrase.
     */
    fun checkPassphrase(handler: (Boolean) -> Unit) {
        useCase.walletLocalSource.getWalletSingle().map(NotBlankNameFilter)
            .map { it as Boolean }
            .applySchedulers()
            .subscribe(BooleanCallbackConsumer(this, handler), FailureCallbackConsumer(this, handler))
            .addTo(disposables)
    }

    /**
     * Checks the typed words and passphrase: from onboarding (loadCount 0) against the stored
     * wallet, otherwise against the new wallet.
     */
    fun confirmSeedPhrase(mnemonic: List<String>, passphrase: String) {
        boolResult.setValue(Resource.Loading())
        val check = if (loadCount == 0) {
            useCase.walletLocalSource.getWalletSingle().map(WalletMatcher(mnemonic, passphrase))
        } else {
            Single.fromCallable(MnemonicWalletTask(this, mnemonic))
        }
        check.applySchedulers()
            .subscribe(CheckResultConsumer(this), CreateErrorConsumer(this))
            .addTo(disposables)
    }
}
