// Stands in for the Tezos SDK (not available here): the TzKT API requests.
package io.calvinor.kotlintezos.rpc.tzkt

import io.calvinor.kotlintezos.model.tzkt.TzKtOperation
import io.calvinor.kotlintezos.network.Rpc
import io.calvinor.kotlintezos.network.parseJson
import kotlinx.serialization.json.JsonElement
import java.util.function.BiFunction

class TzKtAccountRpc(address: String) : Rpc<JsonElement>("/v1/accounts/$address") {
    override fun parse(body: String): JsonElement = parseJson(body)
}

/** Filters of [TzKtOperationsRpc], by TzKT query name. */
enum class TzKtOperationsFilter(val query: String) {
    TYPE("type"),
    TIMESTAMP_GT("timestamp.gt")
}

/** Filters of [TzKtTokenTransfersRpc], by TzKT query name. */
enum class TzKtTransfersFilter(val query: String) {
    TIMESTAMP_GT("timestamp.gt")
}

/** The operations of [address] (sent, received, delegations, originations, reveals). */
class TzKtOperationsRpc(address: String, filters: Map<TzKtOperationsFilter, String>) : Rpc<List<TzKtOperation>>(
    "/v1/accounts/$address/operations",
    queries = mapOf("micheline" to "2", "limit" to "1000") + filters.mapKeys { it.key.query }
) {
    override fun parse(body: String): List<TzKtOperation> = TzKtOperation.listFromJson(parseJson(body))
}

/** The FA1.2 token transfers others sent to [address]. */
class TzKtTokenTransfersRpc(address: String, filters: Map<TzKtTransfersFilter, String>) : Rpc<List<TzKtOperation>>(
    "/v1/operations/transactions",
    queries = mapOf("entrypoint" to "transfer", "parameter.to" to address, "micheline" to "2", "limit" to "1000") +
            filters.mapKeys { it.key.query }
) {
    override fun parse(body: String): List<TzKtOperation> = TzKtOperation.listFromJson(parseJson(body))
}

/** The operations of the group [hash]; waits (up to 2 minutes) until TzKT has it. */
class TzKtOperationRpc(hash: String) : Rpc<List<TzKtOperation>>("/v1/operations/$hash", queries = mapOf("micheline" to "2")) {
    override val attempts = 60

    override fun parse(body: String): List<TzKtOperation> = TzKtOperation.listFromJson(parseJson(body))

    override fun isComplete(result: List<TzKtOperation>): Boolean = result.isNotEmpty()
}

/** Merges two lists of operations (newest first), without repeats, and links the groups again. */
class TzKtOperationsCombiner : BiFunction<List<TzKtOperation>, List<TzKtOperation>, List<TzKtOperation>> {
    override fun apply(first: List<TzKtOperation>, second: List<TzKtOperation>): List<TzKtOperation> =
        TzKtOperation.link((first + second).distinctBy { it.id }.sortedByDescending { it.id })
}
