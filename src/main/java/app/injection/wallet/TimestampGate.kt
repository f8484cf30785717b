package app.injection.wallet

import app.storage.prefs.AppPreferences
import app.view.isElapsed
import java.util.Date

class TimestampGate(val appPreferences: AppPreferences) {

    /**
     * Returns true if enough time has elapsed since the last recorded timestamp.
     * Returns true if no timestamp has been set.
     */
    fun isCooldownElapsed(preferenceKey: String, minimumIntervalMillis: Long): Boolean {
        val lastTimestamp = appPreferences.getLong(preferenceKey)
        // A stored value of zero or less counts as never set, so the cooldown passes.
        if (lastTimestamp > 0) {
            return lastTimestamp.isElapsed(minimumIntervalMillis)
        }
        return true
    }

    /**
     * Persists the current time as the last-run timestamp.
     */
    fun markTimestamp(preferenceKey: String) {
        // Stores epoch milliseconds, the same unit that isElapsed receives at the check.
        appPreferences.putLong(preferenceKey, Date().time)
    }
}
