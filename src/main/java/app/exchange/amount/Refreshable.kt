/*
 * Declares a single no-argument refresh call for implementers to define.
 */
package app.exchange.amount

interface Refreshable {
    fun refresh()
}
