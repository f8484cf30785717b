/*
 * Display-ready quote for the confirmation screen: formatted amounts, currency values, exchange
 * rate, fees and price impact. fees and priceImpact can be reassigned after creation.
 */
package app.exchange.flow

import app.model.operation.OperationFeesBundle

data class SwapConfirmationForView(
    val formattedFromValue: String, val formattedToValue: String,
    val usdFromValue: String, val usdToValue: String,
    val exchangeRate: String,
    val formattedLiquidityFee: String,
    val currencyLiquidityValue: String,
    val totalFeesFormatted: String, var fees: OperationFeesBundle, var priceImpact: String
)
