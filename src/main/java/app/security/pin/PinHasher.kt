/*
 * Checks a typed pin by hashing it with PBKDF2 and a stored salt, then comparing the hex result
 * with the stored pin hash. The salt is created the first time it is needed and kept in the same
 * secure preferences, so later checks reuse it.
 */
package app.security.pin

import app.error.AppError
import app.error.ErrorType
import app.storage.prefs.SecurePreferences as EncryptedPrefs
import app.util.logError
import io.calvinor.kotlintezos.crypto.toHexString
import java.security.SecureRandom
import java.util.Arrays
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/**
 * Verifies the user's pin against its salted hash, creating the salt when it is missing.
 */
class PinHasher(val securePreferences: EncryptedPrefs) {

    @Throws(AppError::class)
    fun verifyPin(typedPin: String): Boolean {
        val salt = getOrCreateSalt()
        val inputPassEncrypted = try {
            encryptWithSalt(typedPin, salt)
        } catch (exception: Exception) {
            exception.logError("encryptWithSalt")
            // Any hashing failure, such as a missing algorithm, is logged and then surfaces as
            // PIN_ALGORITHM_ERROR.
            throw AppError(ErrorType.PIN_ALGORITHM_ERROR)
        }

        // Returns false when no pin hash is stored, since a hex string never equals null.
        return inputPassEncrypted == securePreferences.getString("app.pin")
    }

    fun getOrCreateSalt(): String =
        securePreferences.getString("app.pin.salt") ?: createSalt().also {
            securePreferences["app.pin.salt"] = it
        }

    // PBKDF2 hash of the given string with the given salt
    private fun encryptWithSalt(string: String, salt: String): String {
        // 65536 iterations yield a 128-bit, that is 16-byte, key.
        val spec = PBEKeySpec(string.toCharArray(), salt.toByteArray(Charsets.UTF_8), 65536, 128)
        val factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
        val hash = factory.generateSecret(spec).encoded
        return hash.toHexString()
    }

    private fun createSalt(): String {
        val bytes = ByteArray(256)
        SecureRandom().nextBytes(bytes)
        // The salt is the array's text form, such as "[12, -3, ...]", and the UTF-8 bytes of that
        // text become the PBKDF2 salt.
        return Arrays.toString(bytes)
    }

    companion object
}
