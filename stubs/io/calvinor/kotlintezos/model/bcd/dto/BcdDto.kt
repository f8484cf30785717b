// Stands in for the Tezos SDK (not available here): Better Call Dev operation results and errors.
package io.calvinor.kotlintezos.model.bcd.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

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
        private fun JsonObject.text(name: String): String? =
            (get(name) as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

        @JvmStatic
        fun listFromJson(json: JsonElement): List<BCDOperation> =
            (json as? JsonArray)?.mapNotNull { element ->
                val item = element as? JsonObject ?: return@mapNotNull null
                BCDOperation(
                    item.text("hash") ?: "", item.text("kind"), item.text("status"),
                    (item["errors"] as? JsonArray)?.mapNotNull { e ->
                        (e as? JsonObject)?.let {
                            // "with" may be Micheline ({"string": ...}); keep its plain text.
                            val with = it["with"]?.let { w ->
                                (w as? JsonPrimitive)?.takeIf { p -> p !is JsonNull }?.content
                                    ?: ((w as? JsonObject)?.get("string") as? JsonPrimitive)?.content
                            }
                            BCDError(it.text("id") ?: "", it.text("kind"), it.text("title"), it.text("descr"), with)
                        }
                    }
                )
            } ?: emptyList()
    }
}
