/*
 * Gives every PreferenceSource read and write the SharedPreferences that EncryptedPrefsProvider
 * returns, asked for again each time preferences is read.
 */
package app.storage.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.MasterKey
import java.lang.ref.WeakReference

/**
 * Encrypted preferences (wallet, PIN): keys and values are encrypted under [masterKey], see
 * [EncryptedPrefsProvider].
 */
class SecurePreferences @JvmOverloads constructor(
    val contextRef: WeakReference<Context>,
    val fileName: String = "secure_preferences"
) : PreferenceSource {

    /**
     * Built on the first read and then reused; if the context is gone at that first read, the !!
     * throws instead of yielding null.
     */
    val masterKey: MasterKey by lazy {
        MasterKey.Builder(contextRef.get()!!)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
    }

    private val provider = EncryptedPrefsProvider(this)

    override val preferences: SharedPreferences?
        get() = provider()

    fun get(): SharedPreferences? = preferences
}
