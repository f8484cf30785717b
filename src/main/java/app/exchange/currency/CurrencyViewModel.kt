/*
 * Holds the currency screen's two resources: the sectioned currency list, which getCurrencies
 * loads, and a single price, which row clicks fill. Observer classes write the mutable fields
 * while callers read the LiveData views.
 */
package app.exchange.currency

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.balances2.ExchangeRateRepository
import app.balances2.CurrencyRepository as XtzCurrencyUseCase
import app.model.Resource
import app.rx.ioToMain
import app.util.addTo
import app.util.viewmodel.BaseViewModel

class CurrencyViewModel(val useCase: ExchangeRateRepository, val changeUseCase: XtzCurrencyUseCase) : BaseViewModel() {
    val mutableItems = MutableLiveData<Resource<List<CurrencyListItem>>>()
    val items: LiveData<Resource<List<CurrencyListItem>>> = mutableItems

    val mutableRate = MutableLiveData<Resource<Double>>()
    val rate: LiveData<Resource<Double>> = mutableRate

    /**
     * Fetches the rates and publishes them as the sectioned list.
     */
    fun getCurrencies() {
        // Set first so Loading stays until ListObserver or ListErrorObserver replaces it.
        mutableItems.value = Resource.Loading()
        useCase.fetchRates()
            .map(RatesMapper(this))
            .ioToMain()
            .subscribe(ListObserver(this), ListErrorObserver(this))
            .addTo(disposables)
    }
}
