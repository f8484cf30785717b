/*
 * Turns a click into a navigation callback: the mode fixed at construction picks whether the
 * owning fragment's listener continues or backtracks, and the emitted value is ignored.
 */
package app.exchange.options

import io.reactivex.rxjava3.functions.Consumer

/**
 * A basic [Consumer] to navigate back or onwards
 */
class NavigationConsumer(private val mode: Int, private val owner: Any) : Consumer<Any> {

    /**
     * Mode 0 calls onContinue and mode 1 calls onBacktrack; any other mode throws AssertionError.
     * The owner must be a PriceImpactWarningFragment or the cast throws, and a null listener turns
     * the call into a no-op.
     */
    override fun accept(value: Any) {
        when (mode) {
            0 -> {
                val listener = (owner as PriceImpactWarningFragment).listener
                listener?.onContinue()
            }
            1 -> {
                val listener = (owner as PriceImpactWarningFragment).listener
                listener?.onBacktrack()
            }
            else -> {
                throw AssertionError()
            }
        }
    }
}
