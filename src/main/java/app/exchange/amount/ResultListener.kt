/*
 * Single-method callback interface whose implementer handles refreshContacts, with no arguments.
 */
package app.exchange.amount

interface ResultListener {
    fun refreshContacts()
}
