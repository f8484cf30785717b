/*
 * Two balances are equal when compareBalance ranks neither above the other.
 */
package app.wallet.client.util

import app.balance.Balance
import app.common.compareBalance

fun Balance<*>.isEqualTo(other: Balance<*>): Boolean = compareBalance(other) == 0
