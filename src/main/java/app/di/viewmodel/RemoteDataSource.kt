package app.di.viewmodel

import app.di.ServiceSettings
import app.remote.NetworkService
import io.calvinor.kotlintezos.concurrent.ErrorObserver
import io.calvinor.kotlintezos.model.TezosError
import io.calvinor.kotlintezos.network.ApiRequest
import io.calvinor.kotlintezos.network.JsonParser
import io.calvinor.kotlintezos.network.Rpc
import io.calvinor.smartwallet.data.model.exchange.CoinGeckoRate
import io.reactivex.rxjava3.core.Single
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.util.Locale

/**
 * CoinGecko rates: the BTC based rates of every currency and the XTZ price in one currency.
 */
class RemoteDataSource @JvmOverloads constructor(
    testClient: Boolean,
    ratesUrl: String = ServiceSettings.RATES_DEFAULT
) : NetworkService(ratesUrl, null, testClient) {

    private val json = Json { ignoreUnknownKeys = true }

    fun getBTCToCurrencyRates(): Single<Map<String, CoinGeckoRate>> = request(
        ApiRequest(
            path = "/exchange_rates",
            jsonParser = object : JsonParser {
                override fun parse(jsonData: String): Map<String, CoinGeckoRate> {
                    val rates = json.parseToJsonElement(jsonData).jsonObject.getValue("rates")
                    return json.decodeFromJsonElement(MapSerializer(String.serializer(), CoinGeckoRate.serializer()), rates)
                }
            }
        )
    )

    /**
     * The price of one XTZ in the currency of the given code.
     */
    fun getPrice(code: String): Single<Double> {
        val currency = code.lowercase(Locale.US)
        return request(
            ApiRequest(
                path = "/simple/price",
                jsonParser = object : JsonParser {
                    override fun parse(jsonData: String): Double =
                        json.parseToJsonElement(jsonData).jsonObject.getValue("tezos").jsonObject
                            .getValue(currency).jsonPrimitive.double
                },
                queries = mapOf("ids" to "tezos", "vs_currencies" to currency)
            )
        )
    }

    private fun <T : Any> request(rpc: Rpc<T>): Single<T> = Single.create { emitter ->
        networkClient.send(rpc, object : ErrorObserver<T> {
            override fun onSuccess(value: T) {
                emitter.onSuccess(value)
            }

            override fun onError(error: TezosError) {
                emitter.tryOnError(error)
            }
        })
    }
}
