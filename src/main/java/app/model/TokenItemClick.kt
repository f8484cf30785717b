package app.model

import app.balance.Balance

/**
 * A token row of the balances list: the balance and, when the token has a rate, its rate and value
 * in the local currency, already formatted.
 */
data class TokenItemClick(
    val token: Token,
    val balance: Balance<*>,
    val exchange: String?,
    val balanceCurrency: String?,
    val hasRate: Boolean
)
