/*
 * Checks a fee-bundled swap against the XTZ balance and runs as the last step of
 * ExchangeOperationsUseCase.calculate. If the request exceeds the balance, it deducts the fee and
 * recalculates. For token-to-XTZ swaps, it rejects fees larger than the tez balance.
 */
package app.delegation

import app.balance.Balance
import app.balance.CoinBalance
import app.error.AppError
import app.error.ErrorType
import app.extensions.accumulatedFee
import app.injection.network.FeeDefaults
import e.a.a.b.e.swap.SwapBundleRequest
import app.transfer.flow.OperationBundle
import io.calvinor.smartwallet.data.model.error.InsufficientXTZ
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.calvinor.kotlintezos.fees.FeesPolicy
import java.math.BigDecimal

class XtzBalanceGuard(private val operationsMapper: ExchangeOperationsUseCase.OperationsMapper)
    : Function<OperationBundle, Single<OperationBundle>> {

    override fun apply(bundle: OperationBundle): Single<OperationBundle> {
        val request = operationsMapper.request
        val useCase = operationsMapper.useCase
        when {
            request.exceedsBalance() -> {
                // Mutates the shared request so the estimated fee travels with it and with the
                // rebuilt request.
                request.strategy = bundle.accumulatedFee
                val fromAmount: Balance<*> = if (request.exceedsBalance()) {
                    val balanceUnit = request.fromAmount as CoinBalance
                    val accumulatedFee = request.strategy.accumulatedFee
                    val minimumFee = FeeDefaults.minimumFee
                    // Subtracts the larger of the accumulated and minimum fee. For example, a
                    // balance of 10 with fee 0.5 and minimum 0.1 leaves 9.5.
                    CoinBalance(balanceUnit.value
                            .decreasedBy(if (accumulatedFee > minimumFee) accumulatedFee else minimumFee))
                } else {
                    request.fromAmount
                }

                // A zero or negative remainder means the fee alone uses up the balance.
                if (fromAmount.toDecimal() <= BigDecimal.ZERO) {
                    throw AppError(ErrorType.BLOCKED_OPERATION, cause = InsufficientXTZ())
                }

                val fee = SwapBundleRequest(request.fromToken, request.toToken, fromAmount, request.slippage)
                fee.strategy = request.strategy
                // The recalculation uses configured fees and ends in a new guard over the new
                // bundle.
                return useCase.calculate(fee, FeesPolicy.ConfiguredFeesPolicy())
            }
            operationsMapper.direction == SwapDirection.TOKEN_TO_XTZ -> {
                // Selling tokens still costs fees in XTZ, which must fit the stored tez balance.
                if (bundle.accumulatedFee.accumulatedFee > useCase.userPreferences.tezBalance) {
                    throw AppError(ErrorType.BLOCKED_OPERATION, cause = InsufficientXTZ())
                }
                return Single.just(bundle)
            }
            else -> return Single.just(bundle)
        }
    }
}
