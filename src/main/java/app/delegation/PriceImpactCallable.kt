/*
 * Asks the loaded script for the price impact that swapping the amount would cause, using the pool
 * of the pair's non-XTZ token. The XTZ amount goes in as a Mutez string and a token amount goes in
 * as its raw value, and the script's text result is parsed as a BigDecimal.
 */
package app.delegation

import app.balance.TokenBalance
import app.model.token.FATokenInfo
import app.model.token.TokenInfoBundle
import app.rx.util.isXtz
import io.calvinor.kotlintezos.model.Mutez
import java.math.BigDecimal
import java.util.concurrent.Callable

class PriceImpactCallable(
    val calculator: SwapQuoter,
    val fromToken: TokenInfoBundle,
    val toToken: TokenInfoBundle,
    val amount: BigDecimal
) : Callable<BigDecimal> {

    override fun call(): BigDecimal =
        if (isXtz(fromToken.token)) {
            // For an XTZ source the destination token's pool is used, so its exchange must be an
            // FATokenInfo.
            val dexterBalance = (toToken.exchange as FATokenInfo).dexterBalance
            BigDecimal(
                calculator.calculator.execute(
                    "xtzToTokenPriceImpact",
                    Mutez.of(amount).asString(),
                    dexterBalance.balance.asString(),
                    dexterBalance.tokens.toString()
                )
            )
        } else {
            val dexterBalance = (fromToken.exchange as FATokenInfo).dexterBalance
            // The decimal amount is wrapped with the source token's decimals so that the script
            // receives the raw integer form.
            val balance = TokenBalance(amount, fromToken.token.decimals)
            BigDecimal(
                calculator.calculator.execute(
                    "tokenToXtzPriceImpact",
                    balance.rawValue.toString(),
                    dexterBalance.balance.asString(),
                    dexterBalance.tokens.toString()
                )
            )
        }

}
