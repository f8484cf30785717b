/*
 * Ends loading and routes the pair: a non-null address goes to onSelectBaker, and null means a
 * removal.
 */
package app.delegate

class DelegationResultDispatcher(private val fragment: DelegateListFragment) :
    (Pair<String?, String>) -> Unit {
    override fun invoke(result: Pair<String?, String>) {
        fragment.hideLoading()
        result.first?.let {
            fragment.listener?.onSelectBaker(it, result.second)
        } ?: run {
            fragment.listener?.onRemoveRequested(result.second)
        }
    }
}
