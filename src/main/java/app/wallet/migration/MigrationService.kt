/*
 * Holds the node client, preferences, supported token list and key storage that the migration
 * steps share, and builds the batch of operations that a migration either prices or submits.
 */
package app.wallet.migration

import app.model.Token
import app.injection.network.ErrorReporter
import app.storage.prefs.UserPreferences
import app.security.pin.WalletRepository
import app.transfer.flow.OperationsDependencies
import app.delegation.TransferType
import io.reactivex.rxjava3.core.Single
import io.calvinor.kotlintezos.TezosNodeClient
import io.calvinor.kotlintezos.model.Mutez
import io.calvinor.kotlintezos.model.operation.DelegationOperation
import io.calvinor.kotlintezos.model.operation.Operation
import io.calvinor.kotlintezos.model.operation.TransactionOperation
import io.calvinor.kotlintezos.model.operation.fees.OperationFees
import io.calvinor.kotlintezos.repository.TezosRepository
import java.math.BigDecimal
import java.math.BigInteger

class MigrationService(
    override val emitter: ErrorReporter,
    val walletLocalSource: WalletRepository,
    val tezosNodeClient: TezosNodeClient,
    val userPreferences: UserPreferences,
    val supportedFATokens: List<Token>,
    val revealService: TezosRepository
) : OperationsDependencies {

    /**
     * The shared interface's fee source and protocol client are the same objects passed to the
     * constructor.
     */
    override val feeSource = walletLocalSource
    override val protocolClient = tezosNodeClient

    /**
     * Reads the saved wallet address, the token balances keyed by token address, and the delegate
     * address. A null delegate means no undelegation is added later.
     */
    fun loadState(): Triple<String, Map<String, BigInteger>, String?> {
        val address = userPreferences.walletAddress.address
        val balances = userPreferences.tokenBalances
        val delegate = userPreferences.getString("user.delegate.address")
        return Triple(address, balances, delegate)
    }

    companion object {
        /**
         * Builds the migration operations:
         * 1. Reveal operation if needed
         * 2. Undelegation if a delegate is set
         * 3. Transfers for each supported token
         * 4. TEZ Transfer
         */
        @JvmStatic
        fun createMigration(
            service: MigrationService,
            source: String,
            destination: String,
            amount: Mutez,
            balances: Map<String, BigInteger>,
            delegate: String?
        ): Single<List<Operation>> {
            // This list is mutable because the reveal step later inserts into this same list at
            // index 0.
            val operations = arrayListOf<Operation>()
            // Source drops its delegate first
            if (delegate != null) {
                // A delegation with a null delegate removes the current one. It depends only on a
                // delegate being present, not on which one it is.
                operations.add(DelegationOperation(source, null, OperationFees.DEFAULT))
            }

            // Then tokens
            val tokenOperations = arrayListOf<Operation>()
            // A balance is skipped when its token address is not in the supported list, when the
            // token's contract address is null or empty, or when the balance is zero or negative.
            // For example, a supported token with balance 0 adds nothing.
            balances.forEach { (tokenAddress, balance) ->
                val token = service.supportedFATokens.find { it.address == tokenAddress }
                val supported = token != null && !token.contractAddress.isNullOrEmpty()
                if (balance > BigInteger.ZERO && supported)
                    // The non-null assertion relies on supported being true only when a token was
                    // found. A null result from the transfer builder adds no operations.
                    tokenOperations.addAll(
                        TransferType.createTransferOperations(
                            token!!,
                            balance,
                            source,
                            destination,
                            OperationFees.DEFAULT
                        ) ?: listOf()
                    )
            }
            operations.addAll(tokenOperations)

            // Then Tez
            var tezOperation: TransactionOperation? = null
            val tez = amount.toDecimal()
            // Only a positive amount adds a tez transfer. With no delegate, no qualifying token
            // and a zero amount, the list is empty before the reveal check.
            if (tez > BigDecimal.ZERO) {
                tezOperation = TransactionOperation(
                    Mutez.fromDecimal(tez),
                    source,
                    destination,
                    OperationFees.DEFAULT
                )
            }
            tezOperation?.run { operations.add(this) }


            // The reveal check returns a future, and fromFuture blocks the subscribing thread
            // until it completes. Its boolean then decides in the prepender whether a reveal goes
            // first.
            return Single.fromFuture(service.revealService.needsReveal(source, operations))
                .map(RevealOperationPrepender(service, operations, source))
        }
    }
}
