/*
 * Turns a swap request into a fee-bundled list of Tezos operations against a Dexter exchange
 * contract. calculate picks a fee policy and gets a quote from SwapQuoter. It applies slippage
 * through MinimumOutputMapper and builds the contract calls for the swap direction. It then
 * bundles fees and hands the result to XtzBalanceGuard, which may call calculate again with a
 * reduced amount. The wallet address and tez balance in userPreferences are shared state: the
 * address is the source of every operation, and the guard reads the balance.
 */
package app.delegation

import e.a.a.b.a.analytics.AnalyticsTracker
import app.balance.CoinBalance
import app.balance.TokenBalance
import app.common.bundleFees
import app.util.isTezos
import app.injection.network.ErrorReporter
import e.a.a.b.e.swap.SwapBundleRequest
import app.security.pin.WalletRepository
import app.storage.prefs.UserPreferences
import app.transfer.flow.OperationBundle
import app.transfer.flow.OperationsDependencies
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.calvinor.kotlintezos.TezosNodeClient
import io.calvinor.kotlintezos.dexter.DexterEntrypoint
import io.calvinor.kotlintezos.michelson.BigIntegerParameter
import io.calvinor.kotlintezos.michelson.IntegerParameter
import io.calvinor.kotlintezos.michelson.PairParameter
import io.calvinor.kotlintezos.michelson.StringParameter
import io.calvinor.kotlintezos.model.Mutez
import io.calvinor.kotlintezos.model.TezosError
import io.calvinor.kotlintezos.model.TezosErrorType
import io.calvinor.kotlintezos.model.operation.ContractCallType
import io.calvinor.kotlintezos.model.operation.Operation
import io.calvinor.kotlintezos.model.operation.SmartContractCallOperation
import io.calvinor.kotlintezos.model.operation.fees.FeeCalculation
import io.calvinor.kotlintezos.model.operation.params.TezToTokenParams
import io.calvinor.kotlintezos.fees.FeesPolicy
import io.calvinor.kotlintezos.operation.OperationFactory
import java.math.BigInteger
import java.util.Calendar
import java.util.Date

class ExchangeOperationsUseCase(
        override val emitter: ErrorReporter,
        val userPreferences: UserPreferences,
        private val walletLocalSource: WalletRepository,
        private val tezosNodeClient: TezosNodeClient,
        val analytics: AnalyticsTracker,
        private val calculationsUseCase: SwapQuoter) : OperationsDependencies {

    /**
     * Both overrides expose the injected wallet repository and node client to the
     * OperationsDependencies contract.
     */
    override val feeSource: WalletRepository get() {
        return walletLocalSource
    }

    override val protocolClient: TezosNodeClient get() {
        return tezosNodeClient
    }

    /**
     * Estimated fees are used when the requested amount exceeds the balance, so the guard can
     * later shrink the amount by the real fee; otherwise the configured fees are used.
     */
    fun calculate(swap: SwapBundleRequest): Single<OperationBundle> {
        val preference = when {
            swap.exceedsBalance() -> FeesPolicy.EstimatedFeesPolicy()
            else -> FeesPolicy.ConfiguredFeesPolicy()
        }
        return calculate(swap, preference)
    }

    fun calculate(swap: SwapBundleRequest, feePreference: FeesPolicy): Single<OperationBundle> {
        val fromToken = swap.fromToken.token
        val toToken = swap.toToken.token

        val source = userPreferences.walletAddress
        // Only the tezos token counts as XTZ; any other source token is treated as selling a token
        // for XTZ.
        val swapDirection = when {
            fromToken.isTezos() -> SwapDirection.XTZ_TO_TOKEN
            else -> SwapDirection.TOKEN_TO_XTZ
        }
        val minTokenOut = swap.fromAmount
        val slippage = swap.slippage

        // The quote is requested for the amount being sold, then adjusted by MinimumOutputMapper
        // with the slippage. subscribeOn makes the quoting and the mapping run on the shared
        // single-thread scheduler.
        return calculationsUseCase.quoteSwap(swap.fromToken, swap.toToken, minTokenOut)
                .map(MinimumOutputMapper(calculationsUseCase, swap.fromToken, slippage))
                .subscribeOn(Schedulers.single())
                .map {
                    // For XTZ_TO_TOKEN, the XTZ amount comes from the input and the token amount
                    // from the adjusted quote, with addresses from the target token. The other
                    // branch reverses both, with addresses from the source token. A balance of the
                    // wrong type throws ClassCastException, and a null address throws
                    // NullPointerException.
                    return@map when {
                        fromToken.isTezos() -> buildOperations(
                                (swap.fromAmount as CoinBalance).value,
                                (it as TokenBalance).rawValue,
                                toToken.dexterAddress!!,
                                toToken.contractAddress!!,
                                source.address,
                                swapDirection,
                                swap.timeout)
                        else -> buildOperations(
                                (it as CoinBalance).value,
                                (swap.fromAmount as TokenBalance).rawValue,
                                fromToken.dexterAddress!!,
                                fromToken.contractAddress!!,
                                source.address,
                                swapDirection,
                                swap.timeout)
                    }
                }.flatMap {
                    // Fees are bundled with the caller's policy before the guard checks the result
                    // against the balance.
                    prepareOperations(it, feePreference)
                            .flatMap(XtzBalanceGuard(OperationsMapper(swap, swapDirection, this)))
                }
    }

    private fun prepareOperations(operations: List<Operation>, feesPolicy: FeesPolicy): Single<OperationBundle> {
        return bundleFees(operations, feesPolicy)
    }

    /**
     * Dispatches on direction; both branches return operations that still carry the default fee
     * calculation.
     */
    private fun buildOperations(amount: Mutez,
                                tokenAmount: BigInteger,
                                dexterAddress: String,
                                tokenAddress: String,
                                source: String,
                                swapDirection: SwapDirection,
                                deadlineMinutes: Int): List<Operation> {
        val fees = FeeCalculation.DEFAULT
        // Counted from the device clock, so a timeout of 20 at 10:00 gives a deadline of 10:20.
        val deadline = deadlineAfter(deadlineMinutes)
        return when (swapDirection) {
            SwapDirection.XTZ_TO_TOKEN -> {
                // The wallet address fills both address slots of the tez-to-token parameters.
                val params = TezToTokenParams(dexterAddress, source, source, amount, tokenAmount, deadline)
                // The !! turns a null result from the factory into a NullPointerException.
                OperationFactory.createOperations(ContractCallType.TEZ_TO_TOKEN, params, fees)!!
            }
            SwapDirection.TOKEN_TO_XTZ -> {
                buildTokenToXtzOperations(amount, tokenAmount, dexterAddress, tokenAddress, source, deadline, fees)
            }
        }
    }

    private fun buildTokenToXtzOperations(amount: Mutez,
                                          tokenAmount: BigInteger,
                                          dexterAddress: String,
                                          tokenAddress: String,
                                          source: String,
                                          deadline: Date,
                                          fees: FeeCalculation): List<Operation> {
        // The tez amount must be an integer string for the Michelson parameter; a parse failure is
        // rethrown as an internal TezosError so callers see a Tezos error type.
        val mutezAmount = try {
            BigInteger(amount.stringValue())
        } catch (e: NumberFormatException) {
            throw TezosError(TezosErrorType.INTERNAL_ERROR, exception = e)
        }
        // ((owner, destination), (token amount, (amount, deadline)))
        val parameters = PairParameter(
                PairParameter(StringParameter(source), StringParameter(source)),
                PairParameter(BigIntegerParameter(tokenAmount),
                        PairParameter(BigIntegerParameter(mutezAmount), StringParameter.from(deadline))))
        // The swap call transfers no tez itself; the token amount and minimum XTZ travel in the
        // parameters.
        val tokenToXtz = SmartContractCallOperation(Mutez.zero, source, dexterAddress, fees, parameters,
                DexterEntrypoint.TOKEN_TO_TEZ.entrypoint)
        // Grants the exchange contract an allowance of exactly tokenAmount on the token contract.
        val approveAmount = SmartContractCallOperation(Mutez.zero, source, tokenAddress, fees,
                PairParameter(StringParameter(dexterAddress), BigIntegerParameter(tokenAmount)), "approve")
        // The allowance is set to zero before the new amount is approved
        val resetAllowance = SmartContractCallOperation(Mutez.zero, source, tokenAddress, fees,
                PairParameter(StringParameter(dexterAddress), IntegerParameter(0)), "approve")
        // The list order is reset, approve, then swap, so the swap comes after the calls that
        // grant the exchange contract its allowance.
        val operations = listOf<Operation>(resetAllowance, approveAmount).toMutableList()
        operations.add(tokenToXtz)
        return operations
    }

    companion object {

        /**
         * Uses the default calendar and time zone; Calendar.add carries overflow into hours and
         * days, and negative minutes give a past date.
         */
        private fun deadlineAfter(minutes: Int): Date {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.MINUTE, minutes)
            return calendar.time
        }
    }

    /**
     * Carries the request, direction and use case so XtzBalanceGuard can recheck the bundle and
     * recalculate.
     */
    class OperationsMapper(
            val request: SwapBundleRequest,
            val direction: SwapDirection,
            val useCase: ExchangeOperationsUseCase
    )
}
