package app.pin

import app.error.AppError
import app.error.ErrorType
import app.util.logError
import io.reactivex.rxjava3.functions.Function
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/**
 * Hashes the pin and stores it under "app.pin", then passes the plain pin on unchanged so later
 * steps still see the typed value.
 */
class PinSaver(private val viewModel: PinCreateViewModel) : Function<String, String> {
    override fun apply(pin: String): String {
        val localSource = viewModel.localSource
        val salt = localSource.getSalt()
        // PBKDF2 hash of the pin with the stored salt
        val hashedPin = try {
            // 65536 iterations and a 128-bit key; changing these or the salt encoding gives a
            // different hash for the same pin.
            val spec = PBEKeySpec(pin.toCharArray(), salt.toByteArray(Charsets.UTF_8), 65536, 128)
            val factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
            val hash = factory.generateSecret(spec).encoded
            e1.c.c.s.a.g.H(hash)
        } catch (e: Exception) {
            e.logError("encryptWithSalt")
            // Nothing is stored when hashing fails.
            throw AppError(ErrorType.PIN_ALGORITHM_ERROR)
        }
        localSource.storage.putString("app.pin", hashedPin)
        return pin
    }
}
