package app.market.sync

import androidx.lifecycle.LiveData
import app.balances2.ExchangeRateRepository
import app.util.viewmodel.BaseViewModel
import app.delegate2.DelegateRepository
import app.injection.account.DrareRaRepository
import app.util.addTo
import app.util.applySchedulers

class MarketSyncViewModel(
	private val delegateUseCase: DelegateRepository,
	private val currenciesUseCase: ExchangeRateRepository,
	private val drareRaDataUseCase: DrareRaRepository,
) : BaseViewModel() {

	private val mutableUpdates: androidx.lifecycle.MutableLiveData<Boolean> = androidx.lifecycle.MutableLiveData()

	val updates: LiveData<Boolean>
		get() = mutableUpdates

	/**
	 * BakersUpdateObserver calls this only with true, so updates gets no false from that path.
	 */
	fun recordUpdate(result: Boolean) {
		mutableUpdates.setValue(result)
	}

	/**
	 * Errors are only logged and never published through updates.
	 */
	fun logError(exception: Throwable) {
		logCall(exception.toString())
	}

	/**
	 * Reads the current delegate of the wallet from the node and stores it.
	 */
	fun fetchDelegate() {
		delegateUseCase.fetchDelegate()
			.applySchedulers()
			.subscribe(DelegateUpdateLogger, ErrorLogger)
			.addTo(disposables)
	}

	/**
	 * Refreshes the cached baker list once its cooldown has passed.
	 */
	fun updateDelegates() {
		delegateUseCase.updateBakers()
			.applySchedulers()
			.subscribe(BakersUpdateObserver(this), BakersErrorObserver(this))
			.addTo(disposables)
	}

	/**
	 * Refreshes the cached exchange rates once their cooldown has passed.
	 */
	fun updateRates() {
		currenciesUseCase.updateRates()
			.applySchedulers()
			.subscribe(CurrenciesUpdateLogger, CurrenciesErrorObserver(this))
			.addTo(disposables)
	}

	/**
	 * Refreshes the DrareRa supported countries and the XTZ currency once their cooldown has passed.
	 */
	fun updateDrareRaData() {
		drareRaDataUseCase.updateSupportedData()
			.applySchedulers()
			.subscribe(DrareRaUpdateLogger, DrareRaErrorObserver(this))
			.addTo(disposables)
	}
}
