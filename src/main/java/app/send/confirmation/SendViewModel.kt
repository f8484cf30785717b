/*
 * Holds the send confirmation state and runs its two Rx chains. initComputation prices a request
 * and publishes a ConfirmationForView on result; send runs the priced operations and publishes on
 * balances. The fields request, fees, rate and feeList are written by the chain steps in order and
 * read by later ones. That way send executes the feeList left by the last completed
 * initComputation. Both chains set loading, the consumers clear it, and subscriptions go to
 * disposables.
 */
package app.send.confirmation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.balance.Balance
import app.balances2.BalanceRepository
import app.util.viewmodel.BaseViewModel
import app.delegation.OperationsManager
import app.delegation.SendErrorHandler
import app.injection.network.UsdCurrency
import app.model.Resource
import e.a.a.b.e.send.SendRequest
import app.model.token.CurrencyBundle
import app.model.token.TokenInfoBundle
import app.model.token.XTZTokenInfo
import app.storage.prefs.UserPreferences
import app.transfer.flow.RunOperationSingle
import app.util.addTo
import app.util.applySchedulers
import io.calvinor.kotlintezos.model.operation.FeeItem

class SendViewModel constructor(
    val useCase: BalanceRepository,
    val userPreferences: UserPreferences,
    val sendUseCase: OperationsManager
) : BaseViewModel() {

    /**
     * Written by the initComputation consumers and read through result.
     */
    val resultData: MutableLiveData<Resource<ConfirmationForView>> = MutableLiveData()
    val result: LiveData<Resource<ConfirmationForView>> = resultData

    /**
     * Loading while send() runs, then the emitted string with the request amount, or the failure.
     */
    val balancesData: MutableLiveData<Resource<Pair<String, Balance<*>>>> = MutableLiveData()
    val balances: LiveData<Resource<Pair<String, Balance<*>>>> = balancesData


    /**
     * Set by initComputation; RequestValidator then writes its balance and forceConversion.
     */
    var request = SendRequest.EMPTY
    var fees: TokenInfoBundle = TokenInfoBundle.DEFAULT
    /**
     * Zero until RateCapture stores the fetched rate; only the token branch of SummaryBuilder
     * converts fees with it.
     */
    var rate = XTZTokenInfo(0.0)
    /**
     * Empty until FeeListAssigner runs; send() executes whatever list it holds then.
     */
    var feeList = listOf<FeeItem>()
    var currency: CurrencyBundle = UsdCurrency.usd

    /**
     * Get user's address
     */
    internal val addressLazy = lazy {
        userPreferences.getWalletAddress()
    }

    /**
     * True while the fees are computed or the operation is sent; the consumers clear it.
     */
    var loading = false
        private set

    /**
     * Balance and rate of the request's token, then its fees, into one ConfirmationForView on
     * result.
     */
    fun initComputation(request: SendRequest) {
        this.request = request
        loading = true
        resultData.value = Resource.Loading()
        // The rate is fetched after the balance, and FeeEstimateSelector keeps only the balance
        // bundle, so validation starts once both have arrived.
        useCase.getTokenBalance(request.token)
            .flatMap(RateLoader(this), FeeEstimateSelector)
            .map(RequestValidator(this))
            .flatMap(FeeBundler(this))
            .map(FeeListAssigner(this))
            .map(SummaryBuilder(this))
            .applySchedulers()
            .subscribe(SendSuccessConsumer(this), SendErrorConsumer(this))
            .addTo(disposables)
    }

    /**
     * Runs the operations priced by [initComputation]; the operation hash and the amount go to
     * balances.
     */
    fun send() {
        loading = true
        balancesData.value = Resource.Loading()
        // The wallet is fetched first, then the stored feeList runs with it; SendErrorHandler sees
        // any error before BalanceErrorConsumer.
        sendUseCase.feeSource.getWalletSingle()
            .flatMap(RunOperationSingle(sendUseCase, feeList))
            .doOnError(SendErrorHandler(sendUseCase))
            .applySchedulers()
            .subscribe(BalanceConsumer(this), BalanceErrorConsumer(this))
            .addTo(disposables)
    }

    fun hideLoading() {
        loading = false
    }
}
