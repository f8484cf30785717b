@file:JvmMultifileClass
@file:JvmName("ViewExtensionsKt")

package app.util

import app.balance.Balance
import app.model.Token
import app.model.token.CurrencyBundle
import io.calvinor.kotlintezos.model.Mutez
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Fiat amounts show this many decimals. */
private const val CURRENCY_DECIMALS = 2

/**
 * Grouped thousands and up to maxDecimals decimals, without trailing zeros: 1234.5 -> "1,234.5".
 */
private fun BigDecimal.grouped(maxDecimals: Int, minDecimals: Int = 0): String {
    val format = DecimalFormat("#,##0", DecimalFormatSymbols(Locale.US))
    format.maximumFractionDigits = maxOf(maxDecimals, 0)
    format.minimumFractionDigits = minOf(minDecimals, maxOf(maxDecimals, 0))
    format.roundingMode = RoundingMode.DOWN
    return format.format(this)
}

private fun withSymbol(amount: String, symbol: String?): String = if (symbol.isNullOrEmpty()) amount else "$amount $symbol"

/**
 * A tez amount with up to six decimals, followed by the symbol when one is given.
 */
fun formatMutez(value: Mutez, symbol: String?): String = withSymbol(value.toTez().grouped(Mutez.DECIMALS), symbol)

fun Mutez.formatMutez(decimals: Int = Mutez.DECIMALS): String = toTez().grouped(decimals)

fun Mutez.formatAmount(symbol: String? = null): String = formatMutez(this, symbol)

fun Balance<*>.formatAmount(): String = formatted

fun Double.formatAmount(currency: CurrencyBundle): String = BigDecimal(toString()).formatCurrency(currency)

fun mutezToDecimal(value: Mutez): BigDecimal = value.toTez()

fun multiplyMutez(value: Mutez, factor: Double): BigDecimal = value.toTez().multiply(BigDecimal(factor.toString()))

/**
 * The smallest-unit amount as a decimal one: moveComma(12345, 2) is 123.45.
 */
fun moveComma(value: BigDecimal, decimals: Int): BigDecimal = value.movePointLeft(decimals)

fun BigDecimal.formatDecimal(decimals: Int = CURRENCY_DECIMALS): String = grouped(decimals)

fun formatDecimals(value: BigDecimal, decimals: Int): String = value.grouped(decimals)

fun BigInteger.formatBigInteger(): String = BigDecimal(this).grouped(0)

fun formatWholeNumber(value: BigInteger): String = value.formatBigInteger()

fun BigDecimal.formatForToken(token: Token): String = withSymbol(grouped(token.decimals), token.symbol)

fun formatFaAmount(value: BigDecimal, token: Token): String = value.grouped(token.decimals)

/**
 * A fiat amount with two decimals after the currency symbol: "$1,234.50".
 */
fun BigDecimal.formatCurrency(currency: CurrencyBundle): String =
    currency.symbol + setScale(CURRENCY_DECIMALS, RoundingMode.HALF_UP).grouped(CURRENCY_DECIMALS, CURRENCY_DECIMALS)

@JvmName("formatCurrencyOf")
fun formatCurrency(value: BigDecimal, currency: CurrencyBundle): String = value.formatCurrency(currency)

fun BigDecimal.toCurrencyString(currency: CurrencyBundle): String = formatCurrency(currency)

fun BigDecimal.formatWithCurrency(currency: CurrencyBundle): String = formatCurrency(currency)

/**
 * The tez amount's value at the given rate.
 */
fun applyTolerance(amount: Mutez, rate: Double): BigDecimal = amount.toTez().multiply(BigDecimal(rate.toString()))

fun formatPercent(value: Double): String = "${BigDecimal(value.toString()).grouped(CURRENCY_DECIMALS)}%"

/**
 * "1 FROM = rate TO".
 */
fun formatConversionRate(rate: BigDecimal, fromCode: String, toCode: String): String =
    "1 $fromCode = ${rate.grouped(Mutez.DECIMALS)} $toCode"

/**
 * A timestamp as the indexer takes it: ISO 8601 in UTC.
 */
fun formatTimestamp(date: Date): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)

/**
 * The start and end of an address around an ellipsis: "tz1VSU…Cjcjb".
 */
fun String.shortenAddress(): String = if (length <= 12) this else "${take(6)}…${takeLast(5)}"

@JvmName("shortenAddressOf")
fun shortenAddress(address: String): String = address.shortenAddress()

fun String.shortAddress(): String = shortenAddress()

/**
 * A rate with up to six decimals, followed by the currency code when one is given.
 */
fun BigDecimal.formatExchangeRate(currency: CurrencyBundle? = null): String = withSymbol(grouped(Mutez.DECIMALS), currency?.code)
