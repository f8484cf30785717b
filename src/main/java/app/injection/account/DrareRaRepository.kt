package app.injection.account

import app.injection.wallet.TimestampGate
import app.drarera.api.DrareRaRequest
import app.storage.prefs.UserPreferences

class DrareRaRepository(
    val remoteSource: DrareRaRequest,
    val prefsUpdater: TimestampGate,
    val userPreferences: UserPreferences
) {
    companion object {
        /**
         * These keys are shared with SaveSupportedCountries and FindXtzCurrency. Renaming one
         * leaves earlier stored values unread.
         */
        const val APP_DRARERA_COUNTRIES_TS_KEY = "app.drarera_countries.timestamp"
        const val SUPPORTED_COUNTRIES_CACHE_KEY = "user.drarera.supported_countries"
        const val XTZ_CURRENCY_CACHE_KEY = "user.drarera.xtz_currency"
    }
}
