package app.model.swap

import app.balance.Balance

/**
 * What the confirmation screen was asked to swap: the amount sold (strategy), the slippage and the
 * deadline in minutes.
 */
data class SwapParams(
    val strategy: Balance<*>,
    val slippage: Double,
    val timeout: Int
) {
    fun value() = slippage
}
