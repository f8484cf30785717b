package app.util

/**
 * The preset slippage tolerances offered as chips, highest first (1%, 0.5%, 0.1%).
 */
object SlippageOptions {
    val values = listOf(0.01, 0.005, 0.001)
}
