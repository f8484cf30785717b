package app.market.sync

import androidx.lifecycle.LiveData
import app.balances2.ExchangeRateRepository
import app.util.viewmodel.BaseViewModel
import app.delegate2.DelegateRepository
import app.injection.account.DrareRaRepository

class MarketSyncViewModel(
	private val delegateUseCase: DelegateRepository,
	private val currenciesUseCase: ExchangeRateRepository,
	private val drareRaDataUseCase: DrareRaRepository,
) : BaseViewModel() {

	private val mutableUpdates: c1.p.r<Boolean> = c1.p.r()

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
