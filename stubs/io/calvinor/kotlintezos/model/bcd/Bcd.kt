// Stands in for the Tezos SDK (not available here): Better Call Dev accounts and operations.
package io.calvinor.kotlintezos.model.bcd

import io.calvinor.kotlintezos.model.Mutez
import io.calvinor.kotlintezos.model.bcd.dto.BCDResult
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import java.math.BigInteger

/** Fee fields every BCD operation carries. */
interface BCDTransaction {
    val kind: String
    val result: BCDResult?
    val fee: Int
    val gas_limit: Int
    val storage_limit: Int
    val allocated_destination_contract_burned: Int?
}

/** Reads big integers written as JSON strings or numbers. */
object BigIntegerSerializer : KSerializer<BigInteger> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("BigInteger", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): BigInteger = BigInteger(decoder.decodeString().substringBefore('.'))
    override fun serialize(encoder: Encoder, value: BigInteger) = encoder.encodeString(value.toString())
}

/** One token balance of a BCD account; [tokenId] is null for FA1.2 tokens. */
data class BcdTokenBalance(
    val contract: String,
    val tokenId: Int?,
    val balance: BigInteger,
    val name: String?,
    val symbol: String?,
    val decimals: Int?
)

/** A BCD account: XTZ balance and token balances. */
data class AccountInfo(
    val address: String,
    val coinBalance: Mutez,
    val balances: List<BcdTokenBalance>
)

internal object BcdAccountMapper {
    private fun JsonObject.text(name: String): String? =
        (get(name) as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

    fun map(json: JsonElement): AccountInfo {
        val item = json.jsonObject
        val tokens = (item["tokens"] as? JsonArray)?.map { element ->
            val token = element.jsonObject
            // FA1.2 tokens are listed with token_id 0 and no other token of the contract.
            val fa2 = token.text("token_id")?.toInt()?.takeIf { it != 0 }
            BcdTokenBalance(
                token.text("contract") ?: "",
                fa2,
                BigInteger(token.text("balance")?.substringBefore('.') ?: "0"),
                token.text("name"),
                token.text("symbol"),
                token.text("decimals")?.toInt()
            )
        } ?: emptyList()
        return AccountInfo(item.text("address") ?: "", Mutez.fromString(item.text("balance") ?: "0"), tokens)
    }
}
