/*
 * Keeps one token info bundle per token and hands them all back as a list.
 */
package app.di.helpers

import app.model.token.TokenInfoBundle
import java.util.HashMap

/**
 * Token info bundles by key.
 */
class TokenBalanceCache {
    var balances: HashMap<String, TokenInfoBundle> = HashMap()

    fun setTokenBalance(bundle: TokenInfoBundle) {
        // Keyed by contract address, or by symbol when that is null, so a later bundle for the
        // same key replaces the earlier one.
        balances[bundle.token.contract ?: bundle.token.symbol] = bundle
    }

    fun getAllTokenBalances(): List<TokenInfoBundle> = balances.values.toList()
}
