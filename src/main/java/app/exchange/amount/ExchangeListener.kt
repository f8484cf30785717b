/*
 * Single-method callback interface for a no-argument refresh request.
 */
package app.exchange.amount

interface ExchangeListener {
    fun onRefresh()
}
