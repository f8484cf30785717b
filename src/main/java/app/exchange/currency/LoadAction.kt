/*
 * A callback with no arguments that shows the fragment's loading indicator.
 */
package app.exchange.currency

class LoadAction(private val fragment: CurrencyListFragment) : () -> Unit {
    override fun invoke() {
        fragment.showLoading()
    }
}
