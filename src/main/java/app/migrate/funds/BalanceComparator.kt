/*
 * Orders balance results by their tokens through compareTokens, passing a null token for any
 * failed result.
 */
package app.migrate.funds

import app.model.token.TokenInfoBundle
import app.view.compareTokens

class BalanceComparator : Comparator<Result<TokenInfoBundle>> {
    override fun compare(first: Result<TokenInfoBundle>, second: Result<TokenInfoBundle>): Int {
        return compareTokens(first.getOrNull()?.token, second.getOrNull()?.token)
    }
}
