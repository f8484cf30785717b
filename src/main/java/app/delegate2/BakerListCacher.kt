/*
 * Stores a fetched baker list in the local source, then emits that same list so the chain carries
 * on with it.
 */
package app.delegate2

import io.calvinor.smartwallet.data.model.delegate.TezosBakerResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Caches given baker list
 */
class BakerListCacher(val repository: DelegateRepository) : Function<List<TezosBakerResponse>, Single<List<TezosBakerResponse>>> {

    override fun apply(bakers: List<TezosBakerResponse>): Single<List<TezosBakerResponse>> {
        // BakerListConstant discards the store result and emits the input list.
        return repository.bakerLocalSource.putBakers(bakers)
            .map(BakerListConstant(bakers))
    }
}
