/*
 * Builds a full swap quote for either direction between XTZ and a token, using the pool attached
 * to the token side. The output amount comes from a named script function, and the rate comes from
 * the calculator, shifted by the gap between the token's decimals and XTZ's decimals. The fee is
 * the input amount times liquidityFeeRate. The work is deferred into a Single and run on RxJava's
 * single shared thread.
 */
package app.delegation

import app.balance.Balance
import app.balance.CoinBalance
import app.balance.TokenBalance
import app.injection.network.XtzTokenHolder
import app.model.token.DexterExchange
import app.model.token.FATokenInfo
import app.model.token.TokenInfoBundle
import app.rx.util.isXtz
import app.rx.util.shiftDecimals
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.calvinor.kotlintezos.calculator.ScriptCalculator
import io.calvinor.kotlintezos.model.Mutez
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.math.abs

class SwapQuoter(val calculator: ScriptCalculator) {

    fun quoteSwap(fromToken: TokenInfoBundle, toToken: TokenInfoBundle, amountFrom: Balance<*>): Single<DexterExchange> =
        Single.fromCallable {
            if (isXtz(fromToken.token)) {
                // For an XTZ source the input must be a CoinBalance; otherwise this cast throws,
                // and if it succeeds it smart-casts amountFrom below.
                amountFrom as CoinBalance
                val dexterPool = (toToken.exchange as FATokenInfo).dexterBalance

                val tokenPoolBalance = dexterPool.tokens
                val xtzPoolBalance = dexterPool.balance
                val xtzAmount = amountFrom.value

                // The script returns the token output as text, and it is parsed as a BigInteger
                // raw amount with the token's decimals.
                val toTokenAmount = BigInteger(calculator.execute(
                    "xtzToTokenTokenOutput",
                    xtzAmount.asString(),
                    xtzPoolBalance.asString(),
                    tokenPoolBalance.toString()
                ))

                val toBalance = TokenBalance(toTokenAmount, (toToken.exchange as FATokenInfo).token.decimals)
                // With a token of 8 decimals against XTZ's 6, the rate is shifted by 2; the
                // reverse branch shifts by -2.
                val rateBalance = calculator.xtzToTokenRate(xtzAmount, xtzPoolBalance, tokenPoolBalance)
                val marketRate = rateBalance
                    .shiftDecimals(abs((toToken.exchange as FATokenInfo).token.decimals - XtzTokenHolder.token.decimals))

                // In order, the arguments are the input as a decimal, the output value, the fee in
                // tez (for example 100 tez times 0.003 gives 0.3), the shifted rate, and both
                // balances.
                DexterExchange(
                    amountFrom.toDecimal(),
                    toBalance.value,
                    xtzAmount.toTez().times(liquidityFeeRate),
                    marketRate,
                    amountFrom,
                    toBalance
                )
            } else {
                // For a token source the input must be a TokenBalance, since its raw value is what
                // the script and rate function take.
                amountFrom as TokenBalance

                val dexterPool = (fromToken.exchange as FATokenInfo).dexterBalance
                val tokenPoolBalance = dexterPool.tokens
                val xtzPoolBalance = dexterPool.balance
                val tokenAmount = amountFrom.value

                // The script's XTZ output is parsed as Mutez, and both its tez value and a
                // CoinBalance form go into the result.
                val toMutez = Mutez
                    .parse(
                        calculator.execute(
                            "tokenToXtzXtzOutput",
                            amountFrom.rawValue.toString(),
                            xtzPoolBalance.asString(),
                            tokenPoolBalance.toString()
                        )
                    )
                val toAmount = toMutez.toTez()

                val toBalance = CoinBalance(toMutez)

                val rateBalance = calculator.tokenToXtzRate(amountFrom.rawValue, xtzPoolBalance, tokenPoolBalance)
                val marketRate = rateBalance
                    .shiftDecimals(abs((fromToken.exchange as FATokenInfo).token.decimals - XtzTokenHolder.token.decimals) * -1)

                // Here the fee is charged on the token amount in the source token's units, for
                // example 50 tokens giving 0.15.
                DexterExchange(
                    tokenAmount,
                    toAmount,
                    tokenAmount.times(liquidityFeeRate),
                    marketRate,
                    amountFrom,
                    toBalance
                )
            }
        }.subscribeOn(Schedulers.single())

    companion object {
        // 0.3% fee kept by the liquidity pool
        val liquidityFeeRate = BigDecimal("0.003")!!
    }

}
