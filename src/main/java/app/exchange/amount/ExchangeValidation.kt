/*
 * Bundles the formatted amounts, per-side validation results and exchange-enabled flag for one
 * exchange state.
 */
package app.exchange.amount

data class ExchangeValidation(
    val amountFromInCurrency: String,
    val fromValidation: Validation,
    val conversionRate: String,
    val amountTo: String,
    val amountToInCurrency: String,
    val toValidation: Validation,
    val enableExchange: Boolean
)
