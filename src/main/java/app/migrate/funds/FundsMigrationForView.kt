/*
 * Display strings for the amount sent and the fees, each also in currency, plus an optional error.
 */
package app.migrate.funds

data class FundsMigrationForView(val toSend: String,
                                 val toSendInCurrency: String,
                                 val fees: String,
                                 val feesInCurrency: String,
                                 val error: Throwable?)
