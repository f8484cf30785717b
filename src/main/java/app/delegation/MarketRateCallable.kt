/*
 * Gives the current market rate of a pair from the pool held by its non-XTZ token. The XTZ-source
 * case goes through the script function named xtzToTokenMarketRate, and the token-source case goes
 * through the calculator's marketRate.
 */
package app.delegation

import app.model.token.FATokenInfo
import app.model.token.TokenInfoBundle
import app.rx.util.isXtz
import java.math.BigDecimal
import java.util.concurrent.Callable

class MarketRateCallable(val calculator: SwapQuoter, val fromToken: TokenInfoBundle, val toToken: TokenInfoBundle) : Callable<BigDecimal> {
    override fun call(): BigDecimal =
        if (isXtz(fromToken.token)) {
            // The pool's XTZ balance, token count and the destination's decimals are passed as
            // strings, and the returned text is parsed as a BigDecimal, which throws
            // NumberFormatException if it is not numeric.
            val tokenPool = (toToken.exchange as FATokenInfo).dexterBalance
            val decimals = toToken.token.decimals
            BigDecimal(
                calculator.calculator.execute(
                    "xtzToTokenMarketRate",
                    tokenPool.balance.asString(),
                    tokenPool.tokens.toString(),
                    decimals.toString()
                )
            )
        } else {
            // Here the source token's pool and the source token's decimals are used.
            val exchange = (fromToken.exchange as FATokenInfo)

            calculator.calculator.marketRate(
                exchange.dexterBalance.balance,
                exchange.dexterBalance.tokens,
                fromToken.token.decimals
            )
        }
}
