/*
 * Turns a JSON array of supported countries into a list.
 */
package app.drarera.api

import io.calvinor.smartwallet.data.model.money.DrareRaSupportedCountry
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import io.calvinor.kotlintezos.network.JsonParser

class CountryJsonParser : JsonParser {
    /**
     * Unknown keys are skipped and lenient mode accepts loosely quoted input, so extra response
     * fields do not fail decoding.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    override fun parse(jsonData: String): List<DrareRaSupportedCountry> =
        json.decodeFromString(ListSerializer(DrareRaSupportedCountry.serializer()), jsonData)
}
