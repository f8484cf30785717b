package app.send.confirmation

import app.model.operation.OperationFeesBundle

/**
 * Display-ready strings for the confirmation screen; amountInCurrency and totalInUsd may be null.
 */
data class ConfirmationForView(
    val amountInTez: String,
    val amountInCurrency: String? = null,
    val addressTo: String,
    val totalFeesFormatted: String,
    val fees: OperationFeesBundle,
    val total: String,
    val totalInUsd: String?
)
