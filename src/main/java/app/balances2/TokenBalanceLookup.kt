/*
 * Finds a token's balance by contract. A missing key throws IllegalStateException naming that
 * contract.
 */
package app.balances2

import app.balance.TokenBalance
import app.model.Token

class TokenBalanceLookup(val balances: Map<String, TokenBalance>) : (Token) -> TokenBalance {
    override fun invoke(token: Token): TokenBalance =
        balances[token.contract] ?: throw IllegalStateException("Error fetching ${token.contract} balance")
}
