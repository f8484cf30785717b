@file:JvmMultifileClass
@file:JvmName("ViewExtensionsKt")

package app.util

import timber.log.Timber

/**
 * Logs the error with the place it was caught.
 */
fun Throwable.logError(where: String? = null) {
    Timber.e(this, where ?: "")
}

@JvmName("logErrorOf")
fun logError(error: Throwable, where: String) = error.logError(where)

fun debugLog(message: String) {
    Timber.d(message)
}
