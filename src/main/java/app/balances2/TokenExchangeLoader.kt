/*
 * For one supported token, gets its exchange and builds a cached bundle. FA1 tokens get a Dexter
 * exchange priced with the XTZ bundle's currency exchange, and other tokens get a fixed 1.0
 * zero-balance exchange.
 */
package app.balances2

import app.model.Token
import app.model.token.DexterBalance
import app.model.token.FATokenInfo
import app.model.token.TokenInfoBundle
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class TokenExchangeLoader(
    private val repository: BalanceRepository,
    private val balanceLookup: TokenBalanceLookup,
    private val tokenInfo: TokenInfoBundle
) : Function<Token, Flowable<Result<TokenInfoBundle>>> {
    override fun apply(token: Token): Flowable<Result<TokenInfoBundle>> {

        // A throw from the lookup happens before the Single exists, so it ends the outer flatMap
        // rather than becoming a failed Result.
        val balance = balanceLookup(token)

        val currencyExchange = tokenInfo.exchange.currencyExchange

        return if (token.isFA1) {
            repository.exchangeUseCase.getTokenDexterExchange(token, currencyExchange)
        } else {
            Single.just(FATokenInfo(token, 1.0, DexterBalance.ZERO))
        }.map(TokenInfoCreator(repository, token, balance))
            .map(SuccessWrapper)
            .onErrorReturn(FailureWrapper)
            .toFlowable()
    }
}
