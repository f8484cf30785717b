package app.storage.prefs

import android.content.SharedPreferences
import android.util.Base64

/**
 * Typed reads and writes over one SharedPreferences file. A missing file (the context is gone)
 * reads as absent values and ignores writes.
 */
interface PreferenceSource {

    val preferences: SharedPreferences?

    fun getSharedPreferences(): SharedPreferences? = preferences

    fun getString(key: String): String? = preferences?.getString(key, null)

    fun getBoolean(key: String): Boolean = preferences?.getBoolean(key, false) ?: false

    /**
     * -1 when nothing is stored under the key.
     */
    fun getInt(key: String): Int = preferences?.getInt(key, -1) ?: -1

    fun getLong(key: String): Long = preferences?.getLong(key, -1L) ?: -1L

    /**
     * Doubles are kept as their raw long bits; -1.0 when nothing is stored.
     */
    fun getDouble(key: String): Double =
        preferences?.takeIf { it.contains(key) }?.getLong(key, 0L)?.let { java.lang.Double.longBitsToDouble(it) } ?: -1.0

    /**
     * Stores the value under its own type; byte arrays as Base64 text, other objects as text.
     */
    fun put(key: String, value: Any?) {
        val editor = preferences?.edit() ?: return
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Double -> editor.putLong(key, java.lang.Double.doubleToRawLongBits(value))
            is ByteArray -> editor.putString(key, Base64.encodeToString(value, Base64.NO_WRAP))
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    operator fun set(key: String, value: Any?) = put(key, value)

    fun setValue(key: String, value: Any?) = put(key, value)

    fun save(key: String, value: Any?) = put(key, value)

    fun store(key: String, value: Any?) = put(key, value)

    fun putInt(key: String, value: Int) = put(key, value)

    fun putLong(key: String, value: Long) = put(key, value)

    fun clearPreferences() {
        preferences?.edit()?.clear()?.apply()
    }
}
