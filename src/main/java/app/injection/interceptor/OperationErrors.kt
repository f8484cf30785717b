package app.injection.interceptor

import io.calvinor.kotlintezos.model.DefaultError
import io.calvinor.kotlintezos.model.Kind
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The errors of a node error reply, a JSON array of {"kind", "id", ...}; null when the text is
 * not such an array.
 */
internal fun OperationResultParser.parseDefaultErrors(jsonData: String): List<DefaultError>? {
    val element = try {
        kotlinx.serialization.json.Json.parseToJsonElement(jsonData)
    } catch (e: Exception) {
        return null
    }
    return (element as? JsonArray)?.mapNotNull { defaultError(it) }
}

/**
 * The "errors" listed in one operation result.
 */
internal fun OperationResultParser.parseOperationErrors(operationResult: JsonObject): List<DefaultError> =
    (operationResult["errors"] as? JsonArray)?.mapNotNull { defaultError(it) } ?: emptyList()

private fun defaultError(element: JsonElement): DefaultError? {
    val error = element as? JsonObject ?: return null
    val kind = when (error["kind"]?.jsonPrimitive?.content) {
        "temporary" -> Kind.TEMPORARY
        "branch" -> Kind.BRANCH
        else -> Kind.PERMANENT
    }
    return DefaultError(kind, error["id"]?.jsonPrimitive?.content)
}
