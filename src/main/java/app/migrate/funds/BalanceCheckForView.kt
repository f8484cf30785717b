/*
 * Carries the chosen transfer case and the XTZ amount still needed.
 */
package app.migrate.funds

import io.calvinor.kotlintezos.model.Mutez

data class BalanceCheckForView(val transferFundsType: TransferFundsType, val neededXTZ: Mutez)
