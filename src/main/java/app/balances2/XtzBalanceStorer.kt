/*
 * Builds the XTZ bundle from the coin balance, the fetched exchange and XtzTokenHolder's token.
 */
package app.balances2

import app.balance.CoinBalance
import app.injection.network.XtzTokenHolder
import app.model.token.TokenInfoBundle
import app.model.token.XTZTokenInfo
import io.reactivex.rxjava3.functions.Function

class XtzBalanceStorer(
    private val repository: BalanceRepository,
    private val coinBalance: CoinBalance
) : Function<XTZTokenInfo, TokenInfoBundle> {
    override fun apply(t2: XTZTokenInfo): TokenInfoBundle {
        val tokenInfoBundle = TokenInfoBundle(XtzTokenHolder.getToken(), coinBalance, t2)
        // The bundle is stored before it is returned, so the source that getLocalBalances reads
        // holds XTZ once this map runs.
        repository.tokenLocalSource.setTokenBalance(tokenInfoBundle)
        return tokenInfoBundle
    }
}
