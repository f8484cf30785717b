/*
 * Orders list items by their tokens with compareTokens, casting both arguments to TokenItemClick.
 */
package app.market.sync

import app.model.TokenItemClick
import app.view.compareTokens

class TokenComparator<T : Any> : Comparator<T> {
    override fun compare(a: T, b: T): Int = (a as TokenItemClick).token.compareTokens(
        (b as TokenItemClick).token
    )
}
