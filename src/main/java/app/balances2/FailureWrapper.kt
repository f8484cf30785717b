/*
 * Turns an error into a failed Result for onErrorReturn, so the stream keeps going.
 */
package app.balances2

import app.model.token.TokenInfoBundle
import io.reactivex.rxjava3.functions.Function

object FailureWrapper : Function<Throwable, Result<TokenInfoBundle>> {
    override fun apply(t: Throwable): Result<TokenInfoBundle> = Result.failure(t)
}
