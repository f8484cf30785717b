/*
 * Turns a price impact into a swap request for the view model's current token pair. The amount is
 * fixed when the mapper is built, and everything else is read from the view model when apply runs.
 */
package app.exchange.amount

import app.balance.Balance
import app.balance.CoinBalance
import app.balance.EmptyBalance
import app.balance.TokenBalance
import e.a.a.b.e.swap.SwapRequest
import app.util.isTezos
import io.reactivex.rxjava3.functions.Function
import io.calvinor.kotlintezos.model.Mutez
import java.math.BigDecimal

internal class ExchangeRequestMapper<T, R>(private val presenter: ExchangeViewModel, private val amount: BigDecimal) :
    Function<BigDecimal, SwapRequest> {
    override fun apply(priceImpact: BigDecimal): SwapRequest {
        // A Tezos source amount becomes a Mutez coin balance. Any other token keeps the decimal
        // amount together with that token's decimals.
        val balanceFrom: Balance<*> = if (presenter.fromToken.token.isTezos()) {
            val value = Mutez.fromDecimal(amount)
            CoinBalance(value)
        } else {
            TokenBalance(amount, presenter.fromToken.token.decimals)
        }

        // The target amount starts as an empty balance, and the slippage comes from the view
        // model's tolerance.
        return SwapRequest(
            fromToken = presenter.fromToken.token,
            toToken = presenter.toToken.token,
            amountFrom = balanceFrom,
            amountTo = EmptyBalance(),
            selectedSlippage = presenter.tolerance,
            priceImpact = priceImpact,
            timeout = presenter.maxDecimals
        )
    }
}
