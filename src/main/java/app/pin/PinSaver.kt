/*
 * Hashes a pin with PBKDF2 and a salt from the view model's pin local source, then stores the
 * hex-encoded hash under "app.pin" in secure preferences. As an Rx Function step, it hands the
 * original pin on unchanged.
 */
package app.pin

import app.error.AppError
import app.error.ErrorType
import app.util.logError
import io.calvinor.kotlintezos.crypto.toHexString
import io.reactivex.rxjava3.functions.Function
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

class PinSaver(private val viewModel: PinCreateViewModel) : Function<String, String> {
    override fun apply(pin: String): String {
        val localSource = viewModel.pinLocalSource
        val salt = localSource.getOrCreateSalt()
        // PBKDF2 hash of the pin with the stored salt
        val hashedPin = try {
            // The spec uses 65536 iterations, a 128-bit derived key and the UTF-8 bytes of the
            // salt string.
            val spec = PBEKeySpec(pin.toCharArray(), salt.toByteArray(Charsets.UTF_8), 65536, 128)
            val factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
            val hash = factory.generateSecret(spec).encoded
            hash.toHexString()
        } catch (e: Exception) {
            // Any failure is logged and rethrown as PIN_ALGORITHM_ERROR, so no hash gets stored.
            e.logError("encryptWithSalt")
            throw AppError(ErrorType.PIN_ALGORITHM_ERROR)
        }
        localSource.securePreferences.put("app.pin", hashedPin)
        return pin
    }
}
