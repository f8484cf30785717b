package app.di.providers

import app.analytics.Tracker
import io.calvinor.smartwallet.data.core.db.MagmaDatabase
import java.util.concurrent.ExecutorService

/**
 * App-wide values handed to the providers: [client] is the test-network flag of the service
 * clients (DrareRa, bakers, rates), [sandbox] selects the sandbox token list; [ratesUrl] and
 * [bakersUrl] are the base URLs of the rates and baker list services.
 */
class AppModule(
    @JvmField val client: Boolean,
    @JvmField val sandbox: Boolean,
    @JvmField val apiKey: String,
    @JvmField val magmaDatabase: MagmaDatabase,
    @JvmField val executorService: ExecutorService,
    @JvmField val drareRaUrl: String,
    @JvmField val analyticsTracker: Tracker,
    @JvmField val ratesUrl: String,
    @JvmField val bakersUrl: String
)
