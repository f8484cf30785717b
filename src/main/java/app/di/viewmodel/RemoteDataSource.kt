/*
 * Reads exchange data from a CoinGecko-style API at a configurable base URL. getBTCToCurrencyRates
 * asks "/exchange_rates" for the table of rates keyed by currency. getPrice asks "/simple/price"
 * for the XTZ price in a single currency. Both go through request, which wraps networkClient.send
 * in Single.create. Nothing is sent until subscription, each subscription sends again, and errors
 * reach the emitter through SafeErrorObserver.
 */
package app.di.viewmodel

import app.di.ServiceSettings
import app.injection.network.SafeErrorObserver
import app.remote.NetworkService
import io.calvinor.kotlintezos.network.ApiRequest
import io.calvinor.kotlintezos.network.JsonParser
import io.calvinor.kotlintezos.network.Rpc
import io.calvinor.smartwallet.data.model.exchange.CoinGeckoRate
import io.calvinor.smartwallet.data.model.exchange.CoinGeckoRates
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.util.Locale
import unnamed.NoOpErrorHandler

/**
 * CoinGecko rates: the BTC based rates of every currency and the XTZ price in one currency.
 */
class RemoteDataSource @JvmOverloads constructor(
    testClient: Boolean,
    ratesUrl: String = ServiceSettings.RATES_DEFAULT
) : NetworkService(ratesUrl, null, testClient) {

    /**
     * Extra fields in either response are ignored, so they never fail decoding.
     */
    private val json = Json { ignoreUnknownKeys = true }

    fun getBTCToCurrencyRates(): Single<Map<String, CoinGeckoRate>> = request(
        ApiRequest(
            path = "/exchange_rates",
            jsonParser = object : JsonParser {
                override fun parse(jsonData: String): Map<String, CoinGeckoRate> {
                    // The rate table sits under a rates field of the response, and only that map
                    // is returned.
                    return json.decodeFromString(CoinGeckoRates.serializer(), jsonData).rates
                }
            }
        )
    )

    /**
     * The price of one XTZ in the currency of the given code.
     */
    fun getPrice(code: String): Single<Double> {
        // The code is lowercased with a fixed locale, so "USD" becomes "usd" on every device. The
        // same string is used as the query value and as the lookup key, so the two match.
        val currency = code.lowercase(Locale.US)
        return request(
            ApiRequest(
                path = "/simple/price",
                jsonParser = object : JsonParser {
                    // For a body like {"tezos":{"usd":1.5}} and code "USD", this returns 1.5. A
                    // missing "tezos" or currency key makes getValue throw inside the parser, and
                    // a non-numeric value makes double throw.
                    override fun parse(jsonData: String): Double =
                        json.parseToJsonElement(jsonData).jsonObject.getValue("tezos").jsonObject
                            .getValue(currency).jsonPrimitive.double
                },
                queries = mapOf("ids" to "tezos", "vs_currencies" to currency)
            )
        )
    }

    /**
     * Shared by both requests, it bridges the callback-based client to a typed Single through the
     * same unchecked emitter cast.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> request(rpc: Rpc<T>): Single<T> = Single.create { emitter ->
        networkClient.send(rpc, SafeErrorObserver(emitter as SingleEmitter<Any>, NoOpErrorHandler.FIRST))
    }
}
