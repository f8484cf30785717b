/*
 * Takes no arguments and forwards to the fragment's showLoading.
 */
package app.delegate

class ViewCloseAction(private val fragment: DelegateListFragment) : () -> Unit {
    override fun invoke() {
        fragment.showLoading()
    }
}
