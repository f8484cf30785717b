/*
 * Combines a token, its balance and a fetched exchange into a bundle, stores it in the local token
 * cache and returns it.
 */
package app.balances2

import app.balance.TokenBalance
import app.model.Token
import app.model.token.FATokenInfo
import app.model.token.TokenInfoBundle
import io.reactivex.rxjava3.functions.Function

class TokenInfoCreator(
    private val repository: BalanceRepository,
    private val token: Token,
    private val balance: TokenBalance
) : Function<FATokenInfo, TokenInfoBundle> {
    override fun apply(t2: FATokenInfo): TokenInfoBundle {
        val tokenInfo = t2

        val tokenInfoBundle = TokenInfoBundle(
            token = token,
            balance = balance,
            exchange = tokenInfo
        )
        // Each token is cached as its exchange arrives, so earlier successes stay stored even if
        // others fail.
        repository.tokenLocalSource.setTokenBalance(tokenInfoBundle)
        return tokenInfoBundle
    }
}
