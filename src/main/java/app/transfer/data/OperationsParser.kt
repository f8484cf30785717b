package app.transfer.data

import io.calvinor.kotlintezos.model.tzkt.TzKtOperation
import io.calvinor.kotlintezos.model.tzkt.TzKtReveal

import app.di.singletons.WalletComparator
import app.util.debugLog
import app.util.toDate
import app.wallet.operation.Operation
import app.wallet.operation.RevealOperation
import io.reactivex.rxjava3.functions.Function
import java.util.Date

class OperationsParser(private val dependencies: TransferDependencies) :
        Function<List<TzKtOperation>, List<Operation>> {

    /**
     * This will get the list of all the operations from TzKt and transform them to human-readable operation items
     */

    override fun apply(t: List<TzKtOperation>): List<Operation> = synchronized(dependencies.localSource) { parse(t) }

    // One parser at a time updates the shared cache, so two fetches of the same operations don't interleave.
    private fun parse(t: List<TzKtOperation>): List<Operation> {
        val operationMapper = dependencies.mapUseCase
        // Init mapper
        operationMapper.operations = t

        val list: MutableList<Operation> = mutableListOf()
        // Operations sharing a hash become one list item, plus a separate reveal item when the
        // group contains a reveal.
        val groups = t.groupBy { it.hash }
        val iterator = groups.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val value = entry.value
            // A group that fails to map is logged and skipped, so one bad entry does not drop the
            // whole list.
            try {
                operationMapper.findMainOperation(value)?.let { main ->
                    // Get target operation
                    val op = operationMapper.toOperation(main, value)
                    op.let { operation -> list.add(operation) }
                }
                // A reveal is listed as its own item
                val revealed: TzKtReveal? = value.filterIsInstance<TzKtReveal>().firstOrNull()
                revealed?.let { reveal ->
                    list.add(RevealOperation(reveal))
                }

            } catch (e: Exception) {
                debugLog("*** ERROR parsing $entry :\n$e")
            }
        }

        // Timestamp 0 means a full fetch, so the result replaces the cache; otherwise the new
        // items are appended to the cached ones.
        if (dependencies.localSource.timestamp == 0L) dependencies.localSource.wallets = ArrayList(list)
        else dependencies.localSource.wallets.addAll(list.filter { new ->
            // An operation already cached (fetched again by a second refresh) is not appended twice.
            dependencies.localSource.wallets.none { it.type == new.type && it.tzKtOperations.map(TzKtOperation::id) == new.tzKtOperations.map(TzKtOperation::id) }
        })

        dependencies.localSource.wallets.sortWith(WalletComparator())
        dependencies.localSource.wallets = ArrayList(dependencies.localSource.wallets)

        // Store last timestamp fetched to LocalSource
        val newTimestamp: Date? = if (dependencies.localSource.wallets.isNotEmpty()
                && dependencies.localSource.wallets[0].tzKtOperations.isNotEmpty()) {
            // After sorting, the first wallet's first operation supplies the timestamp for the
            // next incremental fetch. An empty result resets it to 0, which forces a full reload.
            dependencies.localSource.wallets[0].tzKtOperations[0].toDate()
        } else null
        dependencies.localSource.timestamp = newTimestamp?.time ?: 0

        return dependencies.localSource.wallets
    }

}
