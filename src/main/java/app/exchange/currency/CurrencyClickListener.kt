/*
 * On a row click, marks the view model's rate as loading, then fetches that currency's price and
 * routes the result to the rate observers.
 */
package app.exchange.currency

import android.view.View
import app.model.Resource
import app.model.token.CurrencyBundle
import app.util.addTo
import app.rx.ioToMain

class CurrencyClickListener(private val presenter: CurrencyBinder, private val bundle: CurrencyBundle) : View.OnClickListener {
    override fun onClick(view: View) {
        with(presenter.fragment.viewModel) {
            // Set before the fetch so Loading stays until RateObserver or RateErrorObserver
            // replaces it.
            mutableRate.value = Resource.Loading()

            val disposable = changeUseCase.fetchPrice(bundle)
                .ioToMain()
                .subscribe(RateObserver(this), RateErrorObserver(this))
            disposable.addTo(disposables)
        }
    }
}
