// Stands in for the Tezos SDK (not available here): the Better Call Dev API requests.
package io.calvinor.kotlintezos.rpc.bcd

import io.calvinor.kotlintezos.model.bcd.dto.BCDOperation
import io.calvinor.kotlintezos.network.Rpc
import io.calvinor.kotlintezos.network.TezosNetwork
import io.calvinor.kotlintezos.network.parseJson
import kotlinx.serialization.json.JsonElement

// The paths are relative to the Better Call Dev base URL, which ends in /v1 (NetworkProviders.bcdUrl).
class BcdAccountRpc(network: TezosNetwork, address: String) :
    Rpc<JsonElement>("/account/${network.name.lowercase()}/$address") {
    override fun parse(body: String): JsonElement = parseJson(body)
}

/** The operations of the group [hash], with their errors. */
class BcdOperationRpc(hash: String) : Rpc<List<BCDOperation>>("/opg/$hash") {
    override fun parse(body: String): List<BCDOperation> = BCDOperation.listFromJson(parseJson(body))
}
