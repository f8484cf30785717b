// Stands in for the Tezos SDK (not available here): the Tezos node RPC requests (see PROTOCOL).
package io.calvinor.kotlintezos.rpc.node

import io.calvinor.kotlintezos.network.Rpc
import io.calvinor.kotlintezos.network.parseJson
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

private const val HEAD = "/chains/main/blocks/head"

private fun JsonElement.plain(): Any? = when (this) {
    is JsonNull -> null
    is JsonPrimitive -> if (isString) content else content.toLongOrNull() ?: content
    is JsonObject -> mapValues { it.value.plain() }
    else -> toString()
}

/** The head block header, as a map (hash, level, chain_id, protocol, ...). */
class ConfigCheckRpc : Rpc<Map<String, Any?>>("$HEAD/header") {
    @Suppress("UNCHECKED_CAST")
    override fun parse(body: String): Map<String, Any?> = parseJson(body).plain() as Map<String, Any?>
}

class HeaderRpc : Rpc<JsonObject>("$HEAD/header") {
    override fun parse(body: String): JsonObject = parseJson(body) as JsonObject
}

/** A JSON string answer (balance, counter, manager key, delegate); null for JSON null. */
class ContractValueRpc(address: String, field: String) : Rpc<String?>("$HEAD/context/contracts/$address/$field") {
    override fun parse(body: String): String? = (parseJson(body) as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
}

class StorageRpc(address: String) : Rpc<JsonElement>("$HEAD/context/contracts/$address/storage") {
    override fun parse(body: String): JsonElement = parseJson(body)
}

class ForgeRpc(json: String) : Rpc<String>("$HEAD/helpers/forge/operations", "POST", body = json) {
    override fun parse(body: String): String = (parseJson(body) as JsonPrimitive).content
}

class RunOperationRpc(json: String) : Rpc<JsonObject>("$HEAD/helpers/scripts/run_operation", "POST", body = json) {
    override fun parse(body: String): JsonObject = parseJson(body) as JsonObject
}

class InjectionRpc(json: String) : Rpc<String>("/injection/operation", "POST", body = json) {
    override fun parse(body: String): String = (parseJson(body) as JsonPrimitive).content
}
