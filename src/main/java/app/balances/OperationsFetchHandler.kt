package app.balances

import app.model.Token

/**
 * The token list is ignored. Any success just reloads the operations.
 */
class OperationsFetchHandler(private val fragment: TokenDetailFragment) : (List<Token>) -> Unit {
    override fun invoke(tokens: List<Token>) {
        fragment.loadOperations()
    }
}
