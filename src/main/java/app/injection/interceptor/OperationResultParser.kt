/*
 * Turns a node response body into a list of operation errors. Text that does not start like JSON
 * is only scanned for a failure summary. Otherwise parseDefaultErrors is tried first, and a
 * non-empty result from it is returned as is. When it gives nothing, the body is walked as an
 * object whose contents entries carry metadata with an operation_result and
 * internal_operation_results. Each of these adds parseOperationErrors output unless its status is
 * skipped. Null comes back only from the summary branch, so JSON input yields a list, possibly
 * empty, or throws.
 */
package app.injection.interceptor

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import io.calvinor.kotlintezos.model.DefaultError
import io.calvinor.kotlintezos.model.Kind
import io.calvinor.kotlintezos.model.OperationStatus
import io.calvinor.kotlintezos.network.Parser

class OperationResultParser : Parser<List<DefaultError>?> {

    /**
     * Uses JsonConfigurator, so unknown keys and lenient syntax do not stop parsing.
     */
    private val json: Json = Json(builderAction = JsonConfigurator)

    override fun parse(jsonData: String): List<DefaultError>? {
        // Not a json, only a failure summary can be extracted
        if (!jsonData.startsWith("{") && !jsonData.startsWith("[")) {
            return brokenResultDataContaining(jsonData)
        }

        // Parsed
        val results = parseDefaultErrors(jsonData)
        // A null or empty result falls through to the structural walk below.
        if (!results.isNullOrEmpty()) {
            return results
        }

        // initialize result list
        val result = mutableListOf<DefaultError>()

        // Parse
        json.parseToJsonElement(jsonData).run {
            // We can only parse a json object
            if (this !is JsonObject) return result

            // Get response raw content
            val contents = get("contents")
            // A missing or non-array contents value leaves the list empty.
            if (contents is JsonArray) {
                contents.forEach { it ->
                    if (it is JsonObject) {
                        // Each contents object must have a metadata object; otherwise this cast
                        // throws out of parse.
                        val metadata = it["metadata"] as JsonObject

                        // operation_result
                        val operationResult = metadata["operation_result"] as? JsonObject
                        operationResult?.run {
                            get("status")?.jsonPrimitive?.content?.let {
                                val status = OperationStatus.fromString(it).ordinal
                                // Statuses with ordinal 3 or 4 add no errors
                                if (status != 3 && status != 4) {
                                    result.addAll(parseOperationErrors(operationResult))
                                }
                            }
                        }

                        // internal_operation_results
                        val internalOperationResults = metadata["internal_operation_results"] as? JsonArray
                        internalOperationResults?.forEach { jsonElement ->
                            if (jsonElement is JsonObject) {
                                // Unlike operation_result, each internal entry must hold a result
                                // object, or the cast throws.
                                val jsonObject = jsonElement["result"] as JsonObject
                                // A missing status is passed to fromString as null.
                                val status = OperationStatus.fromString(
                                    jsonObject["status"]?.jsonPrimitive?.content
                                ).ordinal
                                // Statuses with ordinal 3 or 4 add no errors
                                if (status != 3 && status != 4) {
                                    result.addAll(parseOperationErrors(jsonObject))
                                }
                            }
                        }
                    }
                }
            }
        }

        return result
    }

    /**
     * Extracts the text between the start tag and the closing quote-parenthesis. Example: x
     * Unhandled error (Failure "bad") y splits into three pieces and yields bad as one PERMANENT
     * error. A different piece count, a blank middle piece or a missing start tag gives null.
     */
    private fun brokenResultDataContaining(jsonData: String): List<DefaultError>? {
        val startTag = "Unhandled error (Failure \""
        val endTag = "\")"
        val summary =
            if (jsonData.contains(startTag))
                jsonData.split(startTag, endTag).let {
                    if (it.size == 3 && it[1].isNotBlank()) {
                        it[1]
                    } else {
                        null
                    }
                } else null

        return if (summary.isNullOrBlank()) null else listOf(DefaultError(Kind.PERMANENT, summary))
    }

}
