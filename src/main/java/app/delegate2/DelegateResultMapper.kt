package app.delegate2

import app.model.baker.TezosBaker
import io.reactivex.rxjava3.functions.Function

/**
 * Map Baker to its result of success
 */
object DelegateResultMapper : Function<TezosBaker, Result<TezosBaker>> {

    /**
     * Gives a found baker the same Result type as the NO_BAKER failure.
     */
    override fun apply(baker: TezosBaker): Result<TezosBaker> {
        return Result.success(baker)
    }
}
