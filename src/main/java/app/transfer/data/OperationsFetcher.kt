package app.transfer.data

import app.injection.network.OperationType
import app.util.formatTimestamp
import e.a.b.g0
import e.a.b.h0
import e.a.b.j0.q.c
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

/**
 * Get all the operations from TzKt and combine the FA transfers
 * If localSource.timestamp is set it will filter the query
 */
class OperationsFetcher(private val dependencies: TransferDependencies, private val sourceAddress: String) :
        SingleOnSubscribe<List<e.a.b.l0.o.d>> {

    override fun subscribe(emitter: SingleEmitter<List<e.a.b.l0.o.d>>) {
        val client = dependencies.tzKtClient

        val filters = HashMap<c, String>()
        // Set ONLY necessary types
        filters[c.TYPE] = "delegation,origination,transaction,reveal"
        // A timestamp of 0 means nothing is cached, so the full history is fetched; otherwise only
        // newer operations are requested.
        dependencies.localSource.timestamp.takeIf { it > 0L }?.let {
            filters[c.TIMESTAMP_GT] = formatTimestamp(it)
        }

        // Filters of the token transfers query
        val transferFilters = dependencies.localSource.timestamp.takeIf { it > 0L }?.let { date ->
            mapOf(e.a.b.j0.q.d.TIMESTAMP_GT to formatTimestamp(date))
        } ?: emptyMap()

        // Errors from both queries are reported as LIST_OPERATIONS.
        val errorObserver = dependencies.emitter.createErrorObserver(emitter, OperationType.LIST_OPERATIONS)

        val xtzOperations = client.a.a(e.a.b.j0.q.b(sourceAddress, filters))
        val tokenOperations = client.a.a(e.a.b.j0.q.e_2(sourceAddress, transferFilters))
        // Both requests are started before they are combined, so they run in parallel. The emitter
        // is only completed from the whenComplete stage, after both finish.
        xtzOperations.thenCombineAsync(tokenOperations, h0(), client.b)
                .whenCompleteAsync(g0(errorObserver, errorObserver), e.b.a.a.a.b.e)
    }
}
