/*
 * Refreshes and reads DrareRa's supported countries and XTZ currency, caching both in user
 * preferences. A refresh is gated by a timestamp cooldown. It fetches countries first and saves
 * them, which also marks the timestamp, then fetches currencies and picks out XTZ.
 * getSupportedCountries only reads what an earlier refresh stored.
 */
package app.injection.account

import app.injection.wallet.TimestampGate
import app.drarera.api.DrareRaRequest
import app.storage.prefs.UserPreferences
import app.drarera.api.CountriesRequest
import app.drarera.api.CurrenciesRequest
import app.injection.network.SafeErrorObserver
import io.calvinor.kotlintezos.network.Rpc
import io.calvinor.smartwallet.data.model.money.DrareRaCurrency
import io.calvinor.smartwallet.data.model.money.DrareRaSupportedCountry
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import unnamed.NoOpErrorHandler

class DrareRaRepository(
    val remoteSource: DrareRaRequest,
    val prefsUpdater: TimestampGate,
    val userPreferences: UserPreferences
) {

    /**
     * Once a day, fetches and caches the supported countries and the XTZ currency; true when they
     * were fetched.
     */
    fun updateSupportedData(): Single<Boolean> {
        // The window is 24 * 60 * 60 * 1000 = 86,400,000 ms, which is one day; inside it the call
        // emits false without any network request.
        if (!prefsUpdater.isCooldownElapsed(APP_DRARERA_COUNTRIES_TS_KEY, 24 * 60 * 60 * 1000L)) {
            return Single.just(false)
        }
        // cache() lets the zip below subscribe to currencies twice while sending only one
        // currencies request.
        val currencies = request(CurrenciesRequest()).cache()
        return request(CountriesRequest(remoteSource.drareRaApiKey))
            .map(SaveSupportedCountries(this))
            .flatMap { Single.zip(currencies, currencies.map(FindXtzCurrency(this)), CurrencyAvailabilityCheck) }
    }

    /**
     * The cached supported countries, null when never fetched.
     */
    fun getSupportedCountries(): List<DrareRaSupportedCountry>? =
        userPreferences.getString(SUPPORTED_COUNTRIES_CACHE_KEY)?.let {
            // Json throws a serialization exception if the stored string is not a valid country
            // list.
            Json.decodeFromString(ListSerializer(DrareRaSupportedCountry.serializer()), it)
        }

    /**
     * The request is wrapped in a lazy Single, and the emitter is cast to SingleEmitter<Any> for
     * SafeErrorObserver, hence the suppressed warning.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> request(rpc: Rpc<T>): Single<T> = Single.create { emitter ->
        remoteSource.networkClient.send(rpc, SafeErrorObserver(emitter as SingleEmitter<Any>, NoOpErrorHandler.FIRST))
    }
    companion object {
        const val APP_DRARERA_COUNTRIES_TS_KEY = "app.drarera_countries.timestamp"
        const val SUPPORTED_COUNTRIES_CACHE_KEY = "user.drarera.supported_countries"
        const val XTZ_CURRENCY_CACHE_KEY = "user.drarera.xtz_currency"
    }
}
