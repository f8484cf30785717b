/*
 * Adapts SwapQuoter.quoteSwap to an RxJava Function, fixing the token pair so that a stream of
 * input balances can be flat-mapped into quotes.
 */
package app.delegation

import app.balance.Balance
import app.model.token.DexterExchange
import app.model.token.TokenInfoBundle
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class SwapQuoteMapper(val calculator: SwapQuoter, val fromToken: TokenInfoBundle, val toToken: TokenInfoBundle) : Function<Balance<*>, Single<DexterExchange>> {

    override fun apply(balance: Balance<*>): Single<DexterExchange> = calculator.quoteSwap(fromToken, toToken, balance)

}
