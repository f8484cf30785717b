package app.delegate2

import app.model.baker.TezosBaker
import io.reactivex.rxjava3.functions.Function

/**
 * Send current baker to be published and returns baker as is
 */
class DelegateStreamPublisher(private val repository: DelegateRepository) : Function<Result<TezosBaker>, Result<TezosBaker>> {

    override fun apply(result: Result<TezosBaker>): Result<TezosBaker> {
        // Failures are published too, so subscribers also see NO_BAKER results.
        repository.delegateStream.delegateProcessor.onNext(result)
        return result
    }
}
