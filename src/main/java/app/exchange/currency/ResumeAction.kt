/*
 * Once a rate arrives, hides loading and tells any fragment listener it finished.
 */
package app.exchange.currency

class ResumeAction(private val fragment: CurrencyListFragment) : (Double) -> Unit {
    override fun invoke(rate: Double) {
        fragment.hideLoading()
        fragment.listener?.onFinished()
    }
}
