/*
 * Declares the calls for choosing tokens and setting slippage and timeout.
 */
package app.exchange.amount

import app.model.Token

interface ExchangeActions {

    fun setQuoteToken(token: Token)

    fun setToken(token: Token, inputId: Int)

    fun onSlippageAndTimeoutSet(tolerance: Double, timeout: Int)
}
