package app.onboarding.seedphrase

import androidx.lifecycle.LiveData
import app.injection.wallet.CreateWalletUseCase
import app.injection.wallet.WalletStorage
import app.model.Resource
import app.util.viewmodel.BaseViewModel
import androidx.lifecycle.MutableLiveData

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
}
