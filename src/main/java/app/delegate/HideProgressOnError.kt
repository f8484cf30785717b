/*
 * Ignores the error itself and only ends the fragment's loading state.
 */
package app.delegate

class HideProgressOnError(private val fragment: DelegateListFragment) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        fragment.hideLoading()
    }
}
