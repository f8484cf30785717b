/*
 * Picks the XTZ entry from DrareRa's currency list by comparing each code with the XTZ token's
 * lowercased symbol. It caches the match as JSON in preferences and throws an INVALID_RESULT
 * AppError when nothing matches.
 */
package app.injection.account

import app.injection.network.XtzTokenHolder
import io.calvinor.smartwallet.data.model.money.DrareRaCurrency
import app.error.AppError
import app.error.ErrorType
import io.reactivex.rxjava3.functions.Function
import kotlinx.serialization.json.Json
import java.util.Locale

/**
 * Look for XTZ inside the list and return it.
 * If not found throws [AppError]
 */
class FindXtzCurrency(private val repository: DrareRaRepository): Function<List<DrareRaCurrency>, DrareRaCurrency> {
    override fun apply(currencies: List<DrareRaCurrency>): DrareRaCurrency {
        // Locale.US keeps lowercasing independent of the device locale, so XTZ becomes xtz; if
        // several entries share the code, the first one wins.
        val currency = currencies.firstOrNull { it.code == XtzTokenHolder.getToken().symbol.lowercase(Locale.US) }

        if (currency != null) {
            //Cache the found currency
            repository.userPreferences.setValue(DrareRaRepository.XTZ_CURRENCY_CACHE_KEY, Json.encodeToString(DrareRaCurrency.serializer(), currency))
            return currency
        } else {
            throw AppError(
                ErrorType.INVALID_RESULT,
                "DrareRa didn't return XTZ"
            )
        }
    }
}
