package app.market.sync

import androidx.lifecycle.LiveData
import app.balances2.ExchangeRateRepository
import app.base.BaseViewModel
import app.delegate2.DelegateRepository
import app.injection.account.DrareRaRepository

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
}
