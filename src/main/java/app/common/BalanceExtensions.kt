package app.common

import app.balance.Balance
import app.model.Token
import app.model.token.CurrencyBundle
import app.util.formatCurrency
import app.util.formatForToken
import app.util.formatMutez
import io.calvinor.kotlintezos.model.Mutez
import java.math.BigDecimal

/**
 * Orders two balances by their decimal value.
 */
fun Balance<*>.compareBalance(other: Balance<*>): Int = toDecimal().compareTo(other.toDecimal())

fun formatBalance(balance: BigDecimal, currency: CurrencyBundle): String = balance.formatCurrency(currency)

fun formatBalance(balance: Mutez, symbol: String): String = formatMutez(balance, symbol)

/**
 * The tez amount's value at the given exchange rate.
 */
fun Mutez.toCurrency(exchange: Double): BigDecimal = toTez().multiply(BigDecimal(exchange.toString()))

fun BigDecimal.formatTokenAmount(token: Token): String = formatForToken(token)
