/*
 * Stores the baker's address under the key getCurrentDelegate reads, publishes the baker as a
 * success on the delegate stream, then returns the address.
 */
package app.delegate2

import app.model.baker.TezosBaker
import io.reactivex.rxjava3.functions.Function

class SaveDelegateAddress(private val repository: DelegateRepository) : Function<TezosBaker, String> {

    override fun apply(baker: TezosBaker): String {
        val address = baker.address
        repository.userPreferences.setValue("user.delegate.address", address)
        repository.delegateStream.delegateProcessor.onNext(Result.success(baker))

        return address
    }
}
