package app.market.sync

import timber.log.Timber

/**
 * Debug log of the market sync results.
 */
internal fun logCall(message: String) {
    Timber.d(message)
}
