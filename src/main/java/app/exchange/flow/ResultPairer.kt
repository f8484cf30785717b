/*
 * Stateless zip function that pairs the from and to token bundles, in that order.
 */
package app.exchange.flow

import app.model.token.TokenInfoBundle

object ResultPairer : (
        TokenInfoBundle, TokenInfoBundle) ->
        Pair<TokenInfoBundle, TokenInfoBundle> {
    override fun invoke(resultFrom: TokenInfoBundle, resultTo: TokenInfoBundle) = Pair(resultFrom, resultTo)
}
