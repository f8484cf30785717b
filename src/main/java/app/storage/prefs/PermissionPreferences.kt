package app.storage.prefs

import android.content.Context
import android.content.SharedPreferences
import java.lang.ref.WeakReference

/**
 * The state of each permission request, by permission key.
 */
class PermissionPreferences @JvmOverloads constructor(
    private val contextRef: WeakReference<Context>,
    private val fileName: String = "permission_preferences"
) : PreferenceSource {

    override val preferences: SharedPreferences?
        get() = contextRef.get()?.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    fun saveState(key: String, state: PermissionState) = put(key, state.name)

    /**
     * The stored state name, null when none is stored.
     */
    fun readState(key: String): String? = getString(key)
}
