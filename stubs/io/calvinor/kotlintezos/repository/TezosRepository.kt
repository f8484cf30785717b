// Stands in for the Tezos SDK (not available here): account state read from the node.
package io.calvinor.kotlintezos.repository

import io.calvinor.kotlintezos.model.operation.Operation
import io.calvinor.kotlintezos.model.operation.RevealOperation
import io.calvinor.kotlintezos.network.IndexterClient
import io.calvinor.kotlintezos.rpc.node.ContractValueRpc
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

/** Reads contract state from the node [client]. */
class TezosDataSource(val client: IndexterClient, val executor: ExecutorService) {
    /** The revealed public key of [address], or null. */
    fun managerKey(address: String): CompletableFuture<String?> =
        CompletableFuture.supplyAsync({ client.execute(ContractValueRpc(address, "manager_key")) }, executor)
}

class TezosRepository(val dataSource: TezosDataSource, val executor: ExecutorService) {
    /** True when [source] has not revealed its key and [operations] hold no reveal. */
    fun needsReveal(source: String, operations: List<Operation>): Future<Boolean> =
        if (operations.any { it is RevealOperation }) CompletableFuture.completedFuture(false)
        else dataSource.managerKey(source).thenApply { it == null }
}
