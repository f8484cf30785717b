package app.di.viewmodel

import app.storage.prefs.UserPreferences
import io.calvinor.smartwallet.data.model.exchange.CurrencyEntity
import kotlinx.serialization.json.Json

/**
 * The local currency the user picked, with its last XTZ price, kept in the user preferences.
 */
class CurrencyLocalSource(private val userPreferences: UserPreferences) {

    fun getCurrency(): CurrencyEntity? =
        userPreferences.getString(CURRENCY_KEY)?.let { Json.decodeFromString(CurrencyEntity.serializer(), it) }

    fun saveCurrency(currency: CurrencyEntity) {
        userPreferences.setValue(CURRENCY_KEY, Json.encodeToString(CurrencyEntity.serializer(), currency))
    }

    companion object {
        const val CURRENCY_KEY = "user.currency.local"
    }
}
