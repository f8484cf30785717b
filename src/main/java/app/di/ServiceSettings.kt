package app.di

/**
 * Keys, in the app preferences file, of the settings the service clients are built from, and the
 * base URLs used when a setting is absent. The node, verifier, TzKT and Better Call Dev URLs are
 * the network providers saved under "app.network.urls" (see AppPreferences).
 */
object ServiceSettings {
    const val SANDBOX = "app.sandbox"
    const val MAINNET = "app.network.mainnet"
    const val TEST_CLIENT = "app.service.test_client"
    const val VERBOSE = "app.network.verbose"
    const val INDEXTER_URL = "app.service.indexter.url"
    const val RATES_URL = "app.service.rates.url"
    const val BAKERS_URL = "app.service.bakers.url"
    const val DRARERA_URL = "app.service.drarera.url"
    const val DRARERA_KEY = "app.service.drarera.key"

    const val INDEXTER_DEFAULT = "https://indexter.dexter.io"
    const val RATES_DEFAULT = "https://api.coingecko.com/api/v3"
    const val BAKERS_DEFAULT = "https://api.baking-bad.org/v2"
    const val DRARERA_DEFAULT = "https://api.drarera.io"
}
