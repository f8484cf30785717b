/*
 * Single-method callback interface whose implementer handles loadData, with no arguments.
 */
package app.exchange.amount

interface ValidationListener {
    fun loadData()
}
