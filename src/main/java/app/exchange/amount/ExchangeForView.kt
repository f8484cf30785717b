/*
 * Display-ready values for the balance section: both tokens, the from-input cap, and formatted
 * texts.
 */
package app.exchange.amount

import app.model.Token
import java.math.BigDecimal

data class ExchangeForView(
    val fromToken: Token,
    val toToken: Token,
    val maxFrom: BigDecimal,
    val fromBalance: String,
    val conversionRate: String
)
