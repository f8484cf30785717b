package io.calvinor.smartwallet.util

import app.storage.prefs.PreferenceSource

/**
 * The stored int, or -1 when the key was never written.
 */
fun getIntPref(preferences: PreferenceSource, key: String): Int = preferences.getInt(key)
