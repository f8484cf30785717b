/*
 * Maps a finished quote to the lowest output still acceptable under the given slippage. The token
 * passed in is the source side: for an XTZ source, the quote's amountTo must be a TokenBalance,
 * and otherwise it must be a CoinBalance. The matching script function computes the minimum from
 * that output and the slippage.
 */
package app.delegation

import app.balance.Balance
import app.balance.CoinBalance
import app.balance.TokenBalance
import app.model.token.DexterExchange
import app.model.token.TokenInfoBundle
import app.rx.util.isXtz
import io.reactivex.rxjava3.functions.Function
import io.calvinor.kotlintezos.model.Mutez
import java.math.BigInteger

class MinimumOutputMapper(val calculator: SwapQuoter, val token: TokenInfoBundle, val slippage: Double) : Function<DexterExchange, Balance<*>> {

    override fun apply(exchange: DexterExchange): Balance<*> =
        (exchange.amountTo).let { value ->
            if (isXtz(token.token)) {
                // The raw token output and the slippage, for example "0.005", go to the script,
                // and the integer it returns keeps the decimals of the quoted output.
                val amount = (value as TokenBalance).rawValue
                val minXtzOut = BigInteger(
                    calculator.calculator.execute(
                        "xtzToTokenMinimumTokenOutput",
                        amount.toString(),
                        slippage.toString()
                    )
                )

                TokenBalance(minXtzOut, value.decimals)
            } else {
                // This bare cast throws ClassCastException if the quote's output is not a
                // CoinBalance, and otherwise smart-casts value for the lines below.
                value as CoinBalance

                val tokenOut = value.value.asString()
                val minTokenOut = calculator.calculator.execute(
                    "tokenToXtzMinimumXtzOutput",
                    tokenOut,
                    slippage.toString()
                )

                CoinBalance(Mutez.parse(minTokenOut))
            }
        }

}
