package app.injection.account

import io.calvinor.smartwallet.data.model.money.DrareRaSupportedCountry
import io.reactivex.rxjava3.functions.Function
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Cache the supported countries and return as a list to the consumer.
 */
class SaveSupportedCountries(private val repository: DrareRaRepository) : Function<List<DrareRaSupportedCountry>, List<DrareRaSupportedCountry>> {
    /**
     * Caches the list first, then stamps its time, and returns the input unchanged.
     */
    override fun apply(countries: List<DrareRaSupportedCountry>): List<DrareRaSupportedCountry> {
        //Cache the supported countries
        val countryListSerializer = ListSerializer(DrareRaSupportedCountry.serializer())
        // If serialising or storing throws, the timestamp below is never marked.
        repository.userPreferences.setValue(DrareRaRepository.SUPPORTED_COUNTRIES_CACHE_KEY, Json.encodeToString(countryListSerializer, countries))
        //Update the timestamp of it
        repository.prefsUpdater.markTimestamp(DrareRaRepository.APP_DRARERA_COUNTRIES_TS_KEY)

        return countries
    }
}
