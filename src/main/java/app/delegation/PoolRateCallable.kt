/*
 * Computes the market rate straight from a given pool and a token's decimals, using the same
 * marketRate call that MarketRateCallable uses for token sources.
 */
package app.delegation

import app.model.Token
import app.model.token.DexterBalance
import java.math.BigDecimal
import java.util.concurrent.Callable

class PoolRateCallable(val calculator: SwapQuoter, val pool: DexterBalance, val settings: Token) : Callable<BigDecimal> {

    override fun call(): BigDecimal = calculator.calculator.marketRate(pool.balance, pool.tokens, settings.decimals)

}
