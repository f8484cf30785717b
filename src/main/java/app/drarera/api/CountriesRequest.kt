/*
 * Defines the request for the countries path, sending the API key as the apiKey query and decoding
 * the reply with CountryJsonParser.
 */
package app.drarera.api

import io.calvinor.smartwallet.data.model.money.DrareRaSupportedCountry
import io.calvinor.kotlintezos.network.ApiRequest

class CountriesRequest(drareRaApiKey: String) :
    ApiRequest<List<DrareRaSupportedCountry>>(
        path = "/v3/countries",
        jsonParser = CountryJsonParser(),
        queries = mapOf("apiKey" to drareRaApiKey)
    )
