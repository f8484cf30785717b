/*
 * Rx error consumer, built with a list of request codes, that passes every Throwable it receives
 * straight to onError.
 */
package app.activityresult

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import app.navigation.Outcome
import app.navigation.RequestCode

class ErrorListCallback<T : Any>(
    val requestCodes: List<RequestCode>,
    resultCode: Outcome,
    val onSuccess: (ActivityResult) -> Unit,
    val onError: (Throwable) -> Unit,
    disposable: CompositeDisposable) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        onError(t)
    }
}
