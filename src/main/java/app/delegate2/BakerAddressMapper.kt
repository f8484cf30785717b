package app.delegate2

import app.model.baker.TezosBaker
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Gets [TezosBaker] from [TezosBakerResponse] to map from stored value to actual baker
 */
class BakerAddressMapper<T, R>(private val repository: DelegateRepository) : Function<String, Single<TezosBaker>> {

    /**
     * An address missing from the cached bakers still yields a baker, with only its address set.
     */
    override fun apply(address: String): Single<TezosBaker> {
        return repository.getCachedBakers()
            .map(DelegateMatcher(address))
    }
}
