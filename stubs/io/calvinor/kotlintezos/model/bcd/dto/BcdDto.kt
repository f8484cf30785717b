// Stands in for the Tezos SDK (not available here): Better Call Dev operation results and errors.
package io.calvinor.kotlintezos.model.bcd.dto

import io.calvinor.kotlintezos.model.bcd.BCDTransactionEntity
import io.calvinor.kotlintezos.network.sdkJson
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

@Serializable
data class BCDResult(
    @SerialName("status") val status: String? = null,
    @SerialName("consumed_gas") val consumedGas: Long? = null,
    @SerialName("storage_size") val storageSize: Long? = null,
    @SerialName("paid_storage_size_diff") val paidStorageSizeDiff: Long? = null,
    @SerialName("allocated_destination_contract") val allocatedDestinationContract: Boolean? = null
)

/** An error BCD reports for an operation; [with] is the contract's FAILWITH value, when any. */
@Serializable
data class BCDError(
    @SerialName("id") val id: String = "",
    @SerialName("kind") val kind: String? = null,
    @SerialName("title") val title: String? = null,
    @SerialName("descr") val descr: String? = null,
    @SerialName("with") val with: String? = null
)

/** One operation of a group as BCD describes it. */
data class BCDOperation(
    val hash: String,
    val kind: String?,
    val status: String?,
    val errors: List<BCDError>?
) {
    companion object {
        /** Each item of the group is read as a [BCDTransactionEntity]. */
        @JvmStatic
        fun listFromJson(json: JsonElement): List<BCDOperation> =
            (json as? JsonArray)?.map { element ->
                val item = sdkJson.decodeFromJsonElement(BCDTransactionEntity.serializer(), element)
                BCDOperation(item.hash, item.kind, item.status, item.errors)
            } ?: emptyList()
    }
}
