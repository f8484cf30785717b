/*
 * Ignores the received list and starts the fragment's operations load.
 */
package app.balances


class OperationsFetchHandler(private val fragment: TokenDetailFragment) : (List<*>) -> Unit {
    override fun invoke(tokens: List<*>) {
        fragment.loadOperations()
    }
}
