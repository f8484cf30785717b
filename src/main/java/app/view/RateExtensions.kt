package app.view

import app.model.token.CurrencyBundle
import app.model.token.TokenInfoBundle
import app.util.formatCurrency
import io.calvinor.kotlintezos.model.Mutez
import java.math.BigDecimal

/**
 * A token has a rate once its exchange to the chosen currency is known (above zero).
 */
fun TokenInfoBundle.hasRate(): Boolean = exchange.currencyExchange > 0.0

/**
 * The price of one unit in the currency; prefixed marks it as approximate with "≈ ".
 */
fun formatRate(rate: Double, currency: CurrencyBundle, prefixed: Boolean): String {
    val price = BigDecimal(rate.toString()).formatCurrency(currency)
    return if (prefixed) "≈ $price" else price
}

/**
 * The tez amount's value at the given exchange rate.
 */
fun convertMutez(amount: Mutez, exchange: BigDecimal): BigDecimal = amount.toTez().multiply(exchange)
