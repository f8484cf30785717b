package app.rx.extensions

import java.util.Locale

/**
 * Currency codes as the rates map keys them: lower case.
 */
fun normalizeCode(code: String): String = code.lowercase(Locale.US)
