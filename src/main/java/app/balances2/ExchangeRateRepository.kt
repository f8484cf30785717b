/*
 * Fetches Bitcoin-to-currency rates from the remote source, stores them as JSON in user
 * preferences, and reads them back. updateRates lets a fetch through at most once per hour. It
 * uses the TimestampGate key that fetchRates marks after each successful fetch.
 */
package app.balances2

import app.di.viewmodel.RemoteDataSource
import app.injection.wallet.TimestampGate
import app.storage.prefs.UserPreferences
import io.calvinor.smartwallet.data.model.exchange.CoinGeckoRate
import io.reactivex.rxjava3.core.Single
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class ExchangeRateRepository(
    private val remoteSource: RemoteDataSource,
    private val updater: TimestampGate,
    private val userPreferences: UserPreferences
) {

    fun fetchRates(): Single<Map<String, CoinGeckoRate>> {
        return remoteSource.getBTCToCurrencyRates().map { rates ->
            userPreferences.setValue(
                "api.coingecko.rates",
                Json.encodeToString(MapSerializer(String.serializer(), CoinGeckoRate.serializer()), rates)
            )
            // The timestamp is marked only after a response arrives and is saved, so a failed
            // fetch leaves the gate open for the next call.
            updater.markTimestamp("app.coingecko.rates.timestamp")

            rates
        }
    }

    /**
     * Fetches the rates when the last fetch is older than an hour; true when they were fetched.
     */
    fun updateRates(): Single<Boolean> =
        if (updater.isCooldownElapsed("app.coingecko.rates.timestamp", 60 * 60 * 1000L)) {
            fetchRates().map(RatesTrueMapper).cast(Boolean::class.javaObjectType)
        } else {
            Single.just(false)
        }

    fun getCachedRates(): Map<String, CoinGeckoRate>? {
        val localRate = userPreferences.getString("api.coingecko.rates")
        // Returns null when no rates were saved. Stored text that fails to decode makes the decode
        // throw.
        return localRate?.let { Json.decodeFromString(MapSerializer(String.serializer(), CoinGeckoRate.serializer()), it) }
    }

}
