package app.send.confirmation

import app.model.operation.OperationFeesBundle

/**
 * Display-ready strings for the confirmation screen; amountInCurrency and totalInUSD may be null.
 */
data class ConfirmationForView(
    val amountInTez: String,
    val amountInCurrency: String?,
    val addressTo: String,
    val totalfeesFormatted: String,
    val fees: OperationFeesBundle,
    val total: String,
    val totalInUSD: String?
)
