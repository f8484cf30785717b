/*
 * Post-processes a fee-estimated send bundle. When the whole balance is being sent, it rebuilds
 * the operations so the amount leaves room for the fees. Otherwise it turns estimation errors into
 * exceptions. Its branches are checked in order, so both send-max cases run even if the estimate
 * reported an insufficient-balance error.
 */
package app.delegation

import app.error.AppError
import app.error.ErrorType
import app.extensions.accumulatedFee
import app.model.Ledger
import e.a.a.b.e.send.SendRequest
import app.transfer.flow.OperationBundle
import app.util.containsErrorType
import app.util.errorTypes
import io.calvinor.smartwallet.data.model.error.InsufficientXTZ
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.calvinor.kotlintezos.model.Mutez
import io.calvinor.kotlintezos.model.RpcErrorType
import io.calvinor.kotlintezos.model.TezosError
import io.calvinor.kotlintezos.model.TezosErrorType
import io.calvinor.kotlintezos.model.operation.RevealOperation
import io.calvinor.kotlintezos.model.operation.TransactionOperation
import io.calvinor.kotlintezos.model.operation.fees.FeeCalculation
import io.calvinor.kotlintezos.fees.FeesPolicy

class SendMaxRecalculator(private val feesCalculator: OperationsManager,
                          private val feesCalculation: SendRequest,
                          private val feeEstimator: TransferType,
                          private val account: Ledger) : Function<OperationBundle, Single<OperationBundle>> {

    /**
     * The send-max branches are checked before the error branches, so an insufficient-balance or
     * other internal error in the estimate never blocks them.
     */
    override fun apply(estimation: OperationBundle): Single<OperationBundle> {
        val insufficientBalance = estimation.internalErrors.errorTypes()
                .containsErrorType(RpcErrorType.INSUFFICIENT_XTZ_BALANCE)

        val sendMaxFlagIfRevealOperation = feesCalculation.isAmountEqualToBalance() &&
                estimation.operations.any { it is RevealOperation }

        return when {
            sendMaxFlagIfRevealOperation -> {
                /*
                Now, assuming that we are sending the max amount but the account is not revealed.
                We need to reserve the reveal operation cost.
                 */

                val revealOperation = FeeCalculation(Mutez.from(0.001268), 10_000, 0, null)
                // Fee already counted for the reveal in the estimate, or zero when the reveal
                // carries no fee calculation.
                val currentOperationsFee = (estimation.operations.find { it is RevealOperation }
                        ?.feeCalculation()?.fee
                        ?: Mutez.zero)

                // Only the gap between the fixed reveal fee and the estimated one is added. For
                // example, if the fixed fee is 5 and the estimate already holds 3, then 2 more is
                // reserved.
                val currentRevealFee = revealOperation.fee.decreasedBy(currentOperationsFee)

                // Rebuilds the operations from an amount reduced by the accumulated fee plus that
                // gap. It re-bundles them under the configured policy and then unwraps the bundle
                // through SendMaxRecalculatorMapper.
                feesCalculator.prepareOperations(
                        OperationsManager.buildOperations(feesCalculator, feeEstimator,
                                feesCalculator.checkBalanceAfterFee(feesCalculation,
                                        estimation.fee.accumulatedFee.increasedBy(currentRevealFee))),
                        FeesPolicy.ConfiguredFeesPolicy())
                        .map(SendMaxRecalculatorMapper(feesCalculation))
                        .map { it.feeItem }
            }
            feesCalculation.isAmountEqualToBalance() -> {
                // Amount is recomputed so that it plus the already estimated accumulated fee fits
                // the balance.
                val bundle = feesCalculator.checkBalanceAfterFee(feesCalculation, estimation.fee.accumulatedFee)
                // Only transactions are rebuilt, with the new amount and destination and the
                // ledger account as source; each keeps its own fee calculation, and other
                // operations pass through unchanged.
                val operations = estimation.operations.map { feeItem ->
                    when (feeItem) {
                        is TransactionOperation ->
                            TransactionOperation(bundle.getAmountValue(),
                                    account.address, bundle.to,
                                    feeItem.feeCalculation())
                        else -> feeItem
                    }
                }
                // The original fee and internal errors are carried over unchanged.
                val newOperations = OperationBundle(operations,
                        estimation.fee,
                        estimation.internalErrors)
                Single.just(newOperations)
            }
            insufficientBalance -> throw AppError(ErrorType.BLOCKED_OPERATION,
                    cause = InsufficientXTZ())
            // Any other internal error fails the whole operation with all the errors attached.
            !estimation.internalErrors.isNullOrEmpty() -> {
                throw TezosError(TezosErrorType.FAILED_OPERATION, estimation.internalErrors)
            }
            else -> Single.just(estimation)
        }

    }
}
