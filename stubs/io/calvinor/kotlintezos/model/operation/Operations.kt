// Stands in for the Tezos SDK (not available here): manager operations and their Tezos JSON contents.
package io.calvinor.kotlintezos.model.operation

import io.calvinor.kotlintezos.crypto.AccountKey
import io.calvinor.kotlintezos.michelson.MichelsonParameter
import io.calvinor.kotlintezos.model.Mutez
import io.calvinor.kotlintezos.model.operation.fees.FeeCalculation
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

enum class OperationType(val kind: String) {
    TRANSACTION("transaction"),
    REVEAL("reveal"),
    DELEGATION("delegation"),
    ORIGINATION("origination"),
    UNKNOWN("unknown");

    companion object {
        @JvmStatic
        fun fromKind(kind: String?): OperationType = values().firstOrNull { it.kind == kind } ?: UNKNOWN
    }
}

/** Something that carries a fee. */
interface FeeItem {
    fun feeCalculation(): FeeCalculation
}

/** A manager operation; [fees] is filled from the node's simulation before it is sent. */
abstract class Operation(var source: String, var fees: FeeCalculation) : FeeItem {
    abstract val kind: OperationType

    override fun feeCalculation(): FeeCalculation = fees

    /** The fields of the operation's contents besides kind, source, fee, counter and limits. */
    abstract fun contentFields(): Map<String, JsonElement>
}

/** Sends XTZ, with an optional contract call. */
open class TransactionOperation @JvmOverloads constructor(
    val amount: Mutez,
    source: String,
    val destination: String,
    fees: FeeCalculation = FeeCalculation.DEFAULT,
    val parameters: MichelsonParameter? = null,
    val entrypoint: String? = null
) : Operation(source, fees) {
    override val kind = OperationType.TRANSACTION

    /** The baker fee of the operation. */
    val fee: Mutez get() = fees.fee

    override fun contentFields(): Map<String, JsonElement> {
        val fields = linkedMapOf<String, JsonElement>(
            "amount" to JsonPrimitive(amount.toRawString()),
            "destination" to JsonPrimitive(destination)
        )
        if (parameters != null) {
            fields["parameters"] = buildJsonObject {
                put("entrypoint", JsonPrimitive(entrypoint ?: "default"))
                put("value", parameters.toJson())
            }
        }
        return fields
    }
}

/** A transaction to an address or a contract entrypoint. */
open class ContractCallOperation : TransactionOperation {
    constructor(amount: Mutez, source: String, destination: String, fees: FeeCalculation) :
            super(amount, source, destination, fees)

    /** A call whose source the node client fills in. */
    constructor(amount: Mutez, destination: String, entrypoint: String?, parameters: MichelsonParameter?) :
            super(amount, "", destination, FeeCalculation.DEFAULT, parameters, entrypoint)

    constructor(amount: Mutez, source: String, destination: String, fees: FeeCalculation,
                parameters: MichelsonParameter?, entrypoint: String?) :
            super(amount, source, destination, fees, parameters, entrypoint)
}

/** A call of [entrypoint] of [contract] with [params]. */
class SmartContractCallOperation(
    amount: Mutez,
    source: String,
    contract: String,
    fees: FeeCalculation,
    params: MichelsonParameter,
    entrypoint: String
) : ContractCallOperation(amount, source, contract, fees, params, entrypoint)

class RevealOperation(source: String, val publicKey: AccountKey, fees: FeeCalculation) : Operation(source, fees) {
    override val kind = OperationType.REVEAL
    override fun contentFields(): Map<String, JsonElement> =
        linkedMapOf("public_key" to JsonPrimitive(publicKey.encoded))
}

/** Sets the delegate of [source]; a null [delegate] withdraws the delegation. */
class DelegationOperation(source: String, val delegate: String?, fees: FeeCalculation) : Operation(source, fees) {
    override val kind = OperationType.DELEGATION
    override fun contentFields(): Map<String, JsonElement> =
        if (delegate == null) linkedMapOf() else linkedMapOf("delegate" to JsonPrimitive(delegate))
}

enum class SwapType { TRANSFER }

enum class ContractCallType { TEZ_TO_TOKEN, TOKEN_TO_TEZ }
