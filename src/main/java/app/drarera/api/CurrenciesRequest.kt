/*
 * Defines the request for the currencies path, sent without an API key query and decoded by
 * CurrencyJsonParser.
 */
package app.drarera.api

import io.calvinor.smartwallet.data.model.money.DrareRaCurrency
import io.calvinor.kotlintezos.network.ApiRequest

class CurrenciesRequest : ApiRequest<List<DrareRaCurrency>>(
    path = "/v3/currencies",
    jsonParser = CurrencyJsonParser()
)
