/*
 * Builds encrypted shared preferences from the secure preferences' file name and master key each
 * time it is called. It returns null once the context is gone.
 */
package app.storage.prefs

import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences

class EncryptedPrefsProvider(private val securePreferences: SecurePreferences) : () -> SharedPreferences? {

    override fun invoke(): SharedPreferences? {
        var sharedPreferences: SharedPreferences? = null
        securePreferences.contextRef.get()?.let { ctx ->
            val fileName = securePreferences.fileName
            // Keys use AES256-SIV, whose deterministic output keeps lookups by key possible, and
            // values use AES256-GCM.
            sharedPreferences = EncryptedSharedPreferences.create(
                ctx,
                fileName,
                securePreferences.masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        }
        return sharedPreferences
    }
}
