/*
 * Fetches an account's operations as an Rx Single source. On subscribe it fires two TzKt queries
 * at once, one for the listed operation types and one for token transfers. It merges them with
 * TzKtOperationsCombiner and hands the outcome to an error observer that the ErrorReporter ties to
 * the emitter. When the cached WalletList timestamp is positive, both queries ask only for newer
 * entries; zero means a full fetch.
 */
package app.transfer.data

import io.calvinor.kotlintezos.concurrent.CallbackExecutor
import io.calvinor.kotlintezos.concurrent.CompletionCallback
import io.calvinor.kotlintezos.model.tzkt.TzKtOperation
import io.calvinor.kotlintezos.rpc.tzkt.TzKtOperationsCombiner
import io.calvinor.kotlintezos.rpc.tzkt.TzKtOperationsFilter
import io.calvinor.kotlintezos.rpc.tzkt.TzKtOperationsRpc
import io.calvinor.kotlintezos.rpc.tzkt.TzKtTokenTransfersRpc
import io.calvinor.kotlintezos.rpc.tzkt.TzKtTransfersFilter

import app.injection.network.OperationType
import app.util.formatTimestamp
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import java.util.Date

/**
 * Get all the operations from TzKt and combine the FA transfers
 * If localSource.timestamp is set it will filter the query
 */
class OperationsFetcher(private val dependencies: TransferDependencies, private val sourceAddress: String) :
        SingleOnSubscribe<List<TzKtOperation>> {

    override fun subscribe(emitter: SingleEmitter<List<TzKtOperation>>) {
        val client = dependencies.tzKtClient

        val filters = HashMap<TzKtOperationsFilter, String>()
        // Set ONLY necessary types
        filters[TzKtOperationsFilter.TYPE] = "delegation,origination,transaction,reveal"
        // Both filters take the same cutoff from localSource.timestamp, so the XTZ history and the
        // token history start from the same point.
        dependencies.localSource.timestamp.takeIf { it > 0L }?.let {
            filters[TzKtOperationsFilter.TIMESTAMP_GT] = formatTimestamp(Date(it))
        }

        // Filters of the token transfers query
        val transferFilters = dependencies.localSource.timestamp.takeIf { it > 0L }?.let { date ->
            mapOf(TzKtTransfersFilter.TIMESTAMP_GT to formatTimestamp(Date(date)))
        } ?: emptyMap()

        val errorObserver = dependencies.emitter.createErrorObserver(emitter, OperationType.LIST_OPERATIONS)

        val xtzOperations = client.client.send(TzKtOperationsRpc(sourceAddress, filters))
        val tokenOperations = client.client.send(TzKtTokenTransfersRpc(sourceAddress, transferFilters))
        // Combining runs on the client's executor once both futures finish, and the callback then
        // runs on CallbackExecutor.instance with errorObserver passed as both arguments.
        xtzOperations.thenCombineAsync(tokenOperations, TzKtOperationsCombiner(), client.executor)
                .whenCompleteAsync(CompletionCallback(errorObserver, errorObserver), CallbackExecutor.instance)
    }
}
