// Stands in for the Tezos SDK (not available here): Michelson values (read from indexers)
// and Michelson parameters (sent in contract calls), as Micheline JSON.
package io.calvinor.kotlintezos.michelson

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.math.BigInteger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** A Michelson value read from Micheline JSON. */
sealed class MichelsonValue {
    companion object {
        /** Reads Micheline JSON; a Pair with more than two arguments is read as right combs. */
        @JvmStatic
        fun fromJson(json: JsonElement?): MichelsonValue? = when (json) {
            null -> null
            is JsonArray -> MichelsonList(json.mapNotNull { fromJson(it) })
            is JsonObject -> {
                val prim = (json["prim"] as? JsonPrimitive)?.content
                val args = (json["args"] as? JsonArray) ?: JsonArray(emptyList())
                when {
                    json.containsKey("int") -> MichelsonInt(BigInteger(json["int"]!!.jsonPrimitive.content))
                    json.containsKey("string") -> MichelsonString(json["string"]!!.jsonPrimitive.content)
                    json.containsKey("bytes") -> MichelsonBytes(json["bytes"]!!.jsonPrimitive.content)
                    prim == "Pair" && args.size >= 2 -> pairOf(args.mapNotNull { fromJson(it) })
                    prim == "Left" && args.size == 1 -> MichelsonLeft(fromJson(args[0]))
                    prim == "Right" && args.size == 1 -> MichelsonRight(fromJson(args[0]))
                    prim == "Some" && args.size == 1 -> fromJson(args[0])
                    else -> MichelsonPrim(prim ?: "", args.mapNotNull { fromJson(it) })
                }
            }
            else -> null
        }

        private fun pairOf(values: List<MichelsonValue>): MichelsonValue =
            if (values.size == 2) MichelsonPair(values[0], values[1])
            else MichelsonPair(values[0], pairOf(values.drop(1)))
    }
}

data class MichelsonPair(val left: MichelsonValue?, val right: MichelsonValue?) : MichelsonValue()
data class MichelsonLeft(val value: MichelsonValue?) : MichelsonValue()
data class MichelsonRight(val value: MichelsonValue?) : MichelsonValue()
data class MichelsonInt(val value: BigInteger) : MichelsonValue()
data class MichelsonString(val value: String) : MichelsonValue()
data class MichelsonBytes(val value: String) : MichelsonValue()
data class MichelsonList(val values: List<MichelsonValue>) : MichelsonValue()
data class MichelsonPrim(val prim: String, val args: List<MichelsonValue>) : MichelsonValue()

/** A Michelson parameter of a contract call. */
interface MichelsonParameter {
    fun toJson(): JsonElement
}

class PairParameter(val left: MichelsonParameter, val right: MichelsonParameter) : MichelsonParameter {
    override fun toJson(): JsonElement = buildJsonObject {
        put("prim", "Pair")
        put("args", JsonArray(listOf(left.toJson(), right.toJson())))
    }
}

class StringParameter(val value: String) : MichelsonParameter {
    override fun toJson(): JsonElement = buildJsonObject { put("string", value) }

    companion object {
        /** A timestamp, written as ISO-8601 UTC. */
        @JvmStatic
        fun from(date: Date): StringParameter {
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
            format.timeZone = TimeZone.getTimeZone("UTC")
            return StringParameter(format.format(date))
        }
    }
}

class BigIntegerParameter(val value: BigInteger) : MichelsonParameter {
    override fun toJson(): JsonElement = buildJsonObject { put("int", value.toString()) }
}

class IntegerParameter(val value: Int) : MichelsonParameter {
    override fun toJson(): JsonElement = buildJsonObject { put("int", value.toString()) }
}

class ListParameter(val values: List<MichelsonParameter>) : MichelsonParameter {
    override fun toJson(): JsonElement = JsonArray(values.map { it.toJson() })
}
