/*
 * Groups the values of one exchange: the amounts to sell and to buy, the liquidity fee, the
 * conversion rate, and the balances on the from and to sides.
 */
package app.model.token

import app.balance.Balance
import java.math.BigDecimal

data class DexterExchange(
    val valuteToSell: BigDecimal,
    val valueToBuy: BigDecimal,
    val liquidityFee: BigDecimal,
    val conversionRate: BigDecimal,
    val amountFrom: Balance<*>,
    val amountTo: Balance<*>
)
