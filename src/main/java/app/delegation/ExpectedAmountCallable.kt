/*
 * Computes how much of the destination asset an input amount is expected to yield, using the pool
 * kept on whichever side of the pair is not XTZ. From XTZ, the destination's pool and the
 * XTZ-to-token rate are used; otherwise the source's pool and the token-to-XTZ rate are used.
 * Either result is then shifted by the gap between the two tokens' decimals.
 */
package app.delegation

import app.model.token.FATokenInfo
import app.model.token.TokenInfoBundle
import app.balance.TokenBalance
import app.rx.util.isXtz
import app.rx.util.shiftDecimals
import io.calvinor.kotlintezos.model.Mutez
import java.math.BigDecimal
import java.util.concurrent.Callable
import kotlin.math.abs

class ExpectedAmountCallable(
    val calculator: SwapQuoter,
    val fromToken: TokenInfoBundle,
    val toToken: TokenInfoBundle,
    val amount: BigDecimal
) : Callable<BigDecimal> {

    override fun call(): BigDecimal =
        if (isXtz(fromToken.token)) {
            // The cast needs the destination bundle to carry an FATokenInfo exchange; any other
            // exchange type throws ClassCastException.
            val dexterBalance = (toToken.exchange as FATokenInfo).dexterBalance
            // The shift is the absolute difference of the two decimals, so 8 and 6 give 2; the
            // token branch below negates the same size, giving -2.
            calculator
                .calculator
                .xtzToTokenRate(
                    Mutez.of(amount),
                    dexterBalance.balance,
                    dexterBalance.tokens
                )
                .shiftDecimals(abs(toToken.token.decimals - fromToken.token.decimals))
        } else {
            // The amount is first wrapped in a TokenBalance so that the rate function receives its
            // raw value rather than the decimal amount.
            val dexterBalance = (fromToken.exchange as FATokenInfo).dexterBalance
            calculator
                .calculator
                .tokenToXtzRate(
                    tokenBalance = TokenBalance(amount, fromToken.token.decimals).rawValue,
                    xtzPoolBalance = dexterBalance.balance,
                    tokenPoolBalance = dexterBalance.tokens
                )
                .shiftDecimals(abs(toToken.token.decimals - fromToken.token.decimals) * -1)
        }

}
