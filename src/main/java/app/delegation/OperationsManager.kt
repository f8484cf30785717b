/*
 * Builds the operation list for sending XTZ or a token, estimates fees through bundleFees, and
 * checks that the amount still covers a fee. buildOperations produces the FeeItems that
 * prepareOperations can bundle, and checkBalanceAfterFee lowers a request's amount by a fee or
 * rejects it.
 */
package app.delegation

import e.a.a.b.a.analytics.AnalyticsTracker
import app.error.AppError
import app.error.ErrorType
import app.balance.CoinBalance
import app.balance.TokenBalance
import app.injection.network.ErrorReporter
import app.security.pin.WalletRepository
import app.storage.prefs.UserPreferences
import app.transfer.flow.OperationsDependencies
import app.transfer.flow.OperationBundle
import app.model.Token
import e.a.a.b.e.send.SendRequest
import app.common.bundleFees
import app.utils.toBigDecimal
import io.calvinor.smartwallet.data.model.error.InsufficientXTZ
import io.reactivex.rxjava3.core.Single
import io.calvinor.kotlintezos.TezosNodeClient
import io.calvinor.kotlintezos.model.Mutez
import io.calvinor.kotlintezos.model.operation.ContractCallOperation
import io.calvinor.kotlintezos.model.operation.FeeItem
import io.calvinor.kotlintezos.model.operation.fees.FeeCalculation
import io.calvinor.kotlintezos.fees.FeesPolicy
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.NoWhenBranchMatchedException

class OperationsManager(
    override val emitter: ErrorReporter,
    val walletLocalSource: WalletRepository,
    val tezosNodeClient: TezosNodeClient,
    val userPreferences: UserPreferences,
    val supportedFATokens: List<Token>,
    val analytics: AnalyticsTracker
) : OperationsDependencies {

    override val feeSource = walletLocalSource
    override val protocolClient = tezosNodeClient

    fun prepareOperations(
        operations: List<FeeItem>,
        feesPolicy: FeesPolicy
    ): Single<OperationBundle> {
        // Hands the items and fee policy to bundleFees, whose Single supplies the resulting
        // OperationBundle.
        return bundleFees(
            operations,
            feesPolicy
        )
    }

    /**
     * For example, 1,000,000 mutez minus a 1,500 fee leaves 998,500 and returns a request with
     * that amount, while 1,000 minus 1,500 goes negative and throws BLOCKED_OPERATION with
     * InsufficientXTZ.
     */
    fun checkBalanceAfterFee(request: SendRequest, fee: Mutez): SendRequest {
        val remaining = request.getAmountValue().minus(fee)
        val remainingValue = remaining.toBigDecimal()
        //The amount left after deducting the fee is not negative
        if (remainingValue >= BigDecimal.ZERO)
            // A remainder of exactly zero is accepted and yields a zero-amount request.
            return request.withAmount(CoinBalance(remaining))

        //error: we are trying to send an invalid amount
        throw AppError(ErrorType.BLOCKED_OPERATION, exception = InsufficientXTZ())
    }

    companion object {
        /**
         * SEND_XTZ yields one ContractCallOperation from the stored wallet address to request.to
         * for the full amount; SEND_TOKEN hands off to TransferType.createTransferOperations.
         */
        fun buildOperations(
            manager: OperationsManager,
            transferType: TransferType,
            request: SendRequest,
            fees: FeeCalculation = FeeCalculation.DEFAULT
        ): List<FeeItem> {
            val walletAddress = manager.userPreferences.walletAddress
            return if (transferType == TransferType.SEND_XTZ) {
                val source = walletAddress.address
                listOf(
                    ContractCallOperation(request.getAmountValue(), source, request.to, fees)
                )
            } else if (transferType == TransferType.SEND_TOKEN) {
                val token = request.token
                val amount = request.amount
                val tokenBalance = amount as? TokenBalance
                // If the amount is not a TokenBalance, or it has no raw value, the amount falls
                // back to zero instead of failing.
                val rawAmount = tokenBalance?.rawValue
                    ?: BigInteger.ZERO
                // The !! throws NullPointerException if no operation list comes back.
                TransferType.createTransferOperations(
                    token,
                    rawAmount,
                    walletAddress.address,
                    request.to,
                    fees
                )!!

            } else {
                // This branch is reached only if TransferType gains another value, because the two
                // branches above cover both current constants.
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
