/*
 * Orders token bundles with compareTokens applied to their tokens.
 */
package app.exchange.amount

import app.model.token.TokenInfoBundle
import app.view.compareTokens
import java.util.Comparator

internal class TokenBalanceComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Both casts throw ClassCastException for any element that is not a TokenInfoBundle.
        val token1 = (o1 as TokenInfoBundle).token
        val token2 = (o2 as TokenInfoBundle).token

        return compareTokens(token1, token2)
    }
}
