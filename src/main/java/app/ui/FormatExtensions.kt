package app.ui

import app.util.shortenAddress

/**
 * An alias as it is; an address shortened; nothing as an empty text.
 */
fun String?.formatAddress(): String = when {
    this == null -> ""
    startsWith("tz") || startsWith("KT") -> shortenAddress()
    else -> this
}
