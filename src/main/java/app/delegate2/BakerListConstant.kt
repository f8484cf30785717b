/*
 * Maps the Result of the store step to the baker list it was built with, whether that Result
 * succeeded or failed.
 */
package app.delegate2

import io.calvinor.smartwallet.data.model.delegate.TezosBakerResponse
import io.reactivex.rxjava3.functions.Function

/**
 * Gets [TezosBakerResponse] to keep them as result.
 */
class BakerListConstant(val bakers: List<TezosBakerResponse>) : Function<Result<Any?>, List<TezosBakerResponse>> {

    override fun apply(t: Result<Any?>): List<TezosBakerResponse> {
        return bakers
    }
}
