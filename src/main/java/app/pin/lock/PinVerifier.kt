package app.pin.lock

import app.error.AppError
import app.security.pin.PinHasher
import app.storage.prefs.AppPreferences
import app.util.viewmodel.BaseViewModel

class PinVerifier(private val pinLocalSource: PinHasher, val cache: AppPreferences) : BaseViewModel() {
    /**
     * The digits typed so far.
     */
    var pinDigits: String = ""

    /**
     * Keeps the typed digits; true when they are the user's PIN.
     */
    fun updatePinDigit(pin: String): Boolean {
        pinDigits = pin
        return verifyPin(pin) == PIN_OK
    }

    /**
     * Returns [PIN_OK] when the pin matches, [PIN_ERROR] when it doesn't
     * and [PIN_GENERAL_ERROR] when it can't be checked
     **/
    fun verifyPin(typedPin: String): Int {
        return try {
            if (pinLocalSource.verifyPin(typedPin)) PIN_OK else PIN_ERROR
        } catch (e: AppError) {
            // Only AppError maps here; any other exception from matches reaches the caller.
            PIN_GENERAL_ERROR
        }
    }

    companion object {
        /**
         * There is no code 2, so callers must compare with these constants.
         */
        const val PIN_OK = 0
        const val PIN_GENERAL_ERROR = 1
        const val PIN_ERROR = 3
        const val PIN_LENGTH = 6
    }
}
