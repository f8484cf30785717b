package app.view

import app.model.Token
import app.rx.util.isXtz
import java.util.Locale

/**
 * XTZ first, then by symbol regardless of case; a missing token sorts last.
 */
@JvmName("compareTokensOf")
fun compareTokens(first: Token?, second: Token?): Int = when {
    first == null && second == null -> 0
    first == null -> 1
    second == null -> -1
    first.isXtz() != second.isXtz() -> if (first.isXtz()) -1 else 1
    else -> first.symbol.lowercase(Locale.US).compareTo(second.symbol.lowercase(Locale.US))
}

fun Token.compareTokens(other: Token?): Int = compareTokens(this, other)
