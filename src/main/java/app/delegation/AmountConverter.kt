/*
 * Wraps a plain decimal amount in the same Balance kind as the bundle's current balance: a
 * TokenBalance using the token's decimals, a CoinBalance built through Mutez, or an EmptyBalance
 * for any other balance type.
 */
package app.delegation

import app.balance.Balance
import app.balance.CoinBalance
import app.balance.EmptyBalance
import app.balance.TokenBalance
import app.model.token.TokenInfoBundle
import io.calvinor.kotlintezos.model.Mutez
import java.math.BigDecimal
import java.util.concurrent.Callable

class AmountConverter(val token: TokenInfoBundle, val amount: BigDecimal) : Callable<Balance<*>> {

    override fun call(): Balance<*> {
        return when(token.balance) {
            is TokenBalance -> TokenBalance(amount, token.token.decimals)
            is CoinBalance -> CoinBalance(Mutez.of(amount))
            else -> EmptyBalance()
        }
    }

}
