/*
 * Wraps each loaded bundle in a successful Result, pairing with FailureWrapper.
 */
package app.balances2

import app.model.token.TokenInfoBundle
import io.reactivex.rxjava3.functions.Function

object SuccessWrapper : Function<TokenInfoBundle, Result<TokenInfoBundle>> {
    override fun apply(t: TokenInfoBundle): Result<TokenInfoBundle> = Result.success(t)
}
