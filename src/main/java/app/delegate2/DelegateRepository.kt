package app.delegate2

import app.error.AppError
import app.error.ErrorType
import app.di.device.BakerLocalSource
import app.di.device.BakerRemoteSource
import app.injection.network.ErrorReporter as MagmaTelemetry
import app.model.baker.TezosBaker
import app.storage.prefs.UserPreferences
import app.injection.wallet.TimestampGate as SbUpdatesTimestampGate
import io.calvinor.smartwallet.data.model.delegate.TezosBakerResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.calvinor.kotlintezos.TezosNodeClient

/**
 * Delegate management
 * Entrypoint for baker-delegate related operations
 */
class DelegateRepository(
    val emitter: MagmaTelemetry,
    val userPreferences: UserPreferences,
    val updateUseCase: SbUpdatesTimestampGate,
    val tezosNodeClient: TezosNodeClient,
    val bakerRemoteSource: BakerRemoteSource,
    val bakerLocalSource: BakerLocalSource,
    val testnetBakers: List<String>,
    val isTestnet: Boolean,
    val delegateStream: DelegateStream
) {
    /**
     * Gets previously stored delegated baker from preferences
     */
    fun getCurrentDelegate(): Single<Result<TezosBaker>> {
        // Same key that SaveDelegateAddress writes.
        val address = userPreferences.getString("user.delegate.address")

        // A missing address gives a failed Result inside a successful Single, so callers never see
        // onError here.
        return if(address == null) {
            // The user doesn't have a baker address
            val result: Result<TezosBaker> = Result.failure(AppError(ErrorType.NO_BAKER))
            Single.just(result)
        } else {
            // An address absent from the cached list still succeeds, with a baker whose name is
            // null.
            getCachedBakers()
                .map(DelegateMatcher(address))
                .map(DelegateResultMapper)
        }
    }

    /**
     * Reads the wallet's delegate from the node, stores its address and publishes the baker
     */
    fun fetchDelegate(): Single<String> =
        Observable.create(DelegateObservable<String>(this, userPreferences.getWalletAddress().address))
            .firstOrError()
            .flatMap(BakerAddressMapper<String, Single<TezosBaker>>(this))
            .map(SaveDelegateAddress(this))

    /**
     * Refreshes the cached bakers once a day; true when the list was fetched
     */
    fun updateBakers(): Single<Boolean> =
        if (updateUseCase.isCooldownElapsed("app.bakers.timestamp", 24 * 60 * 60 * 1000L)) {
            fetchBakers().map(BakerTimestampUpdater(this))
        } else {
            Single.just(false)
        }

    /**
     * Fetches from remote source all available delegators
     */
    fun fetchBakers(): Single<List<TezosBakerResponse>> {
        // This path filters the remote list before caching it, so it never stores the raw
        // response.
        return bakerRemoteSource
            .getList()
            .map(BakerListFilter(this))
            .flatMap(BakerListCacher(this))
    }

    /**
     * Gets previously cached bakers.
     */
    fun getCachedBakers(): Single<List<TezosBakerResponse>> {
        return bakerLocalSource.get()
            .flatMap { bakers: ArrayList<TezosBakerResponse>? ->
                if (bakers == null || bakers.isEmpty()) {
                    // A null or empty cache falls back to a remote fetch, which refills the cache;
                    // fetch errors fail the Single.
                    fetchBakers()
                } else Single.just(bakers)
            }
    }
}
