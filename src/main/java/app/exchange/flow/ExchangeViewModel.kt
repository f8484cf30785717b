/*
 * Builds the swap confirmation and sends the swap. loadExchangeData stores the request and posts
 * Loading to mutableResult. It then runs both tokens' balances through ResultPairer,
 * PoolStateMapper, QuoteMapper and QuoteCalculator on the IO scheduler, ending in ResultConsumer
 * or ErrorConsumer. swap signs and runs the given fee items with the stored wallet, and
 * SwapSuccessConsumer and SwapErrorConsumer post its outcome to mutableOperation. Subscriptions
 * are kept in disposables until clear runs.
 */
package app.exchange.flow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.balances2.BalanceRepository
import app.delegation.ExchangeErrorHandler
import app.delegation.ExchangeOperationsUseCase
import app.delegation.SwapQuoter
import app.error.AppError
import app.error.ErrorType
import app.injection.network.OperationType
import app.model.Resource
import app.model.swap.SwapParams
import app.transfer.flow.OperationBundle
import app.util.addTo
import app.util.subscribeOnIo
import app.util.viewmodel.BaseViewModel
import e.a.a.b.e.swap.SwapBundleRequest
import e.a.a.b.e.swap.SwapRequest
import io.calvinor.kotlintezos.model.TezosError
import io.calvinor.kotlintezos.model.operation.FeeItem
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

/**
 * The confirmation screen's view model: quotes the request with fees, then sends the swap.
 */
class ExchangeViewModel(
    val useCase: ExchangeOperationsUseCase,
    val calculationsUseCase: SwapQuoter,
    private val balanceRepository: BalanceRepository
) : BaseViewModel() {

    /**
     * Set by loadExchangeData. QuoteResultMapper reads its price impact, so reading it before the
     * first load throws UninitializedPropertyAccessException.
     */
    lateinit var swapRequest: SwapRequest

    var rateMode: SwapBundleRequest = SwapBundleRequest.DEFAULT
    var selectedRate: List<FeeItem> = listOf()

    val mutableResult: MutableLiveData<Resource<Any>> = MutableLiveData()
    val result = mutableResult as LiveData<Resource<Any>>

    /**
     * Carries both the sent operation's hash (Success) and swap failures, even though its
     * read-only view is named error.
     */
    val mutableOperation: MutableLiveData<Resource<String>> = MutableLiveData()
    val error = mutableOperation as LiveData<Resource<String>>

    fun loadExchangeData(request: SwapRequest) {
        swapRequest = request
        val params = SwapParams(request.amountFrom, request.selectedSlippage, request.timeout)
        mutableResult.postValue(Resource.Loading())
        // Both balance lookups must succeed for the chain to go on; a failure of either one goes
        // straight to ErrorConsumer.
        Single.zip(
            balanceRepository.getTokenBalance(request.fromToken),
            balanceRepository.getTokenBalance(request.toToken),
            ResultPairer
        )
            .map(PoolStateMapper(this, params))
            .flatMap { QuoteMapper(this).apply(it) as Single<OperationBundle> }
            .flatMap(QuoteCalculator(this, params))
            .subscribeOnIo()
            .subscribe(ResultConsumer(this), ErrorConsumer(this))
            .addTo(disposables)
    }

    /** Sends the created operations, signed by the stored wallet; gives the operation hash. */
    fun swap(operations: List<FeeItem>): Single<String> =
        useCase.feeSource.getWalletSingle().flatMap { wallet ->
            Single.create { emitter: SingleEmitter<String> ->
                val signer = wallet.signatureProvider
                // The outcome of runOperation reaches this Single only through the observer built
                // around emitter; the block never calls emitter itself.
                useCase.protocolClient.runOperation(
                    operations, signer.getMainAddress(), signer,
                    useCase.emitter.createErrorObserver(emitter, OperationType.RUN_OPERATION)
                )
            }
        }

    fun getSettings() = balanceRepository.getCurrencyInfo()

    fun mapError(error: Throwable): AppError {
        // The handler sees every error before it is converted. An AppError is returned as is; a
        // TezosError becomes TEZOS_ERROR and anything else becomes UNKNOWN, each wrapping the
        // original error.
        ExchangeErrorHandler(useCase).accept(error)
        return error as? AppError
            ?: AppError(if (error is TezosError) ErrorType.TEZOS_ERROR else ErrorType.UNKNOWN, error)
    }

    fun clear() {
        disposables.clear()
    }
}
