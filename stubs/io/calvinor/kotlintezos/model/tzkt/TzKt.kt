// Stands in for the Tezos SDK (not available here): TzKT accounts and operations, read from TzKT JSON.
package io.calvinor.kotlintezos.model.tzkt

import io.calvinor.kotlintezos.michelson.MichelsonValue
import io.calvinor.kotlintezos.model.Mutez
import io.calvinor.kotlintezos.model.OperationStatus
import io.calvinor.kotlintezos.model.operation.OperationType
import io.calvinor.kotlintezos.model.tzkt.dto.TzKtAlias
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

private fun JsonObject.text(name: String): String? = (get(name) as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
private fun JsonObject.long(name: String): Long = text(name)?.toBigDecimal()?.toLong() ?: 0L
private fun JsonObject.mutez(name: String): Mutez = text(name)?.let { Mutez.fromString(it) } ?: Mutez.ZERO
private fun JsonObject.alias(name: String): TzKtAlias? = (get(name) as? JsonObject)?.let {
    TzKtAlias(it.text("alias"), it.text("address") ?: "")
}

data class TzKtAccount(
    val address: String,
    val type: String?,
    val balance: Mutez,
    val counter: Long,
    val delegate: TzKtAlias?,
    val revealed: Boolean
) {
    companion object {
        @JvmStatic
        fun fromJson(json: JsonElement): TzKtAccount {
            val item = json.jsonObject
            return TzKtAccount(
                item.text("address") ?: "", item.text("type"), item.mutez("balance"), item.long("counter"),
                item.alias("delegate"), item.text("revealed") == "true"
            )
        }
    }
}

/** A TzKT error of a failed operation. */
data class TzKtError(val type: String)

/** Entrypoint and Michelson value of a transaction. */
data class TzKtParameters(val entrypoint: String, val value: MichelsonValue?)

/** An operation as TzKT lists it; the operations of one group share [hash]. */
abstract class TzKtOperation(
    val id: Long,
    val level: Long,
    val timestamp: String,
    val hash: String,
    val counter: Long,
    val sender: TzKtAlias,
    val bakerFee: Mutez,
    val storageFee: Mutez,
    val allocationFee: Mutez,
    val gasUsed: Long,
    val status: OperationStatus,
    val errors: List<TzKtError>?
) {
    abstract val kind: OperationType

    val source: TzKtAlias get() = sender

    /** Baker fee, storage and allocation fees. */
    val fees: Mutez get() = bakerFee + storageFee + allocationFee

    internal var group: List<TzKtOperation> = listOf(this)

    /** The operations of the same group (same hash), this one included. */
    fun relatedOperations(): List<TzKtOperation> = group

    companion object {
        /** Reads a TzKT array of operations and links the operations of each group. */
        @JvmStatic
        fun listFromJson(json: JsonElement): List<TzKtOperation> =
            link((json as? JsonArray)?.mapNotNull { fromJson(it.jsonObject) } ?: emptyList())

        @JvmStatic
        fun link(operations: List<TzKtOperation>): List<TzKtOperation> {
            operations.groupBy { it.hash }.values.forEach { group -> group.forEach { it.group = group } }
            return operations
        }

        @JvmStatic
        fun fromJson(item: JsonObject): TzKtOperation? {
            val id = item.long("id")
            val level = item.long("level")
            val timestamp = item.text("timestamp") ?: ""
            val hash = item.text("hash") ?: ""
            val counter = item.long("counter")
            val sender = item.alias("sender") ?: TzKtAlias(null, "")
            val status = OperationStatus.fromString(item.text("status"))
            val errors = (item["errors"] as? JsonArray)?.mapNotNull {
                (it as? JsonObject)?.text("type")?.let { type -> TzKtError(type) }
            }
            val baker = item.mutez("bakerFee")
            val storage = item.mutez("storageFee")
            val allocation = item.mutez("allocationFee")
            val gas = item.long("gasUsed")
            return when (item.text("type")) {
                "transaction" -> TzKtTransaction(
                    id, level, timestamp, hash, counter, sender, baker, storage, allocation, gas, status, errors,
                    item.alias("target") ?: TzKtAlias(null, ""), item.mutez("amount"), item.alias("initiator"),
                    (item["parameter"] as? JsonObject)?.let { p ->
                        TzKtParameters(p.text("entrypoint") ?: "default", MichelsonValue.fromJson(p["value"]))
                    }
                )
                "delegation" -> TzKtDelegation(
                    id, level, timestamp, hash, counter, sender, baker, storage, allocation, gas, status, errors,
                    item.alias("newDelegate"), item.alias("prevDelegate")
                )
                "origination" -> TzKtOrigination(
                    id, level, timestamp, hash, counter, sender, baker, storage, allocation, gas, status, errors,
                    item.alias("originatedContract"), item.mutez("contractBalance")
                )
                "reveal" -> TzKtReveal(
                    id, level, timestamp, hash, counter, sender, baker, storage, allocation, gas, status, errors
                )
                else -> null
            }
        }
    }
}

class TzKtTransaction(
    id: Long, level: Long, timestamp: String, hash: String, counter: Long, sender: TzKtAlias,
    bakerFee: Mutez, storageFee: Mutez, allocationFee: Mutez, gasUsed: Long, status: OperationStatus,
    errors: List<TzKtError>?,
    val target: TzKtAlias,
    val amount: Mutez,
    val initiator: TzKtAlias?,
    val parameters: TzKtParameters?
) : TzKtOperation(id, level, timestamp, hash, counter, sender, bakerFee, storageFee, allocationFee, gasUsed, status, errors) {
    override val kind = OperationType.TRANSACTION

    val destination: TzKtAlias get() = target

    /** Sent by a contract within another operation. */
    val isInternal: Boolean get() = initiator != null
}

class TzKtDelegation(
    id: Long, level: Long, timestamp: String, hash: String, counter: Long, sender: TzKtAlias,
    bakerFee: Mutez, storageFee: Mutez, allocationFee: Mutez, gasUsed: Long, status: OperationStatus,
    errors: List<TzKtError>?,
    val delegate: TzKtAlias?,
    val prevDelegate: TzKtAlias?
) : TzKtOperation(id, level, timestamp, hash, counter, sender, bakerFee, storageFee, allocationFee, gasUsed, status, errors) {
    override val kind = OperationType.DELEGATION
}

class TzKtOrigination(
    id: Long, level: Long, timestamp: String, hash: String, counter: Long, sender: TzKtAlias,
    bakerFee: Mutez, storageFee: Mutez, allocationFee: Mutez, gasUsed: Long, status: OperationStatus,
    errors: List<TzKtError>?,
    val originatedContract: TzKtAlias?,
    val contractBalance: Mutez
) : TzKtOperation(id, level, timestamp, hash, counter, sender, bakerFee, storageFee, allocationFee, gasUsed, status, errors) {
    override val kind = OperationType.ORIGINATION
}

class TzKtReveal(
    id: Long, level: Long, timestamp: String, hash: String, counter: Long, sender: TzKtAlias,
    bakerFee: Mutez, storageFee: Mutez, allocationFee: Mutez, gasUsed: Long, status: OperationStatus,
    errors: List<TzKtError>?
) : TzKtOperation(id, level, timestamp, hash, counter, sender, bakerFee, storageFee, allocationFee, gasUsed, status, errors) {
    override val kind = OperationType.REVEAL

    val sourceAlias: TzKtAlias? get() = sender
}
