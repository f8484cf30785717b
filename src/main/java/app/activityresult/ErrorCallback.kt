/*
 * Rx error consumer that passes every Throwable it receives straight to onError, so error handling
 * lives entirely in that function.
 */
package app.activityresult

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import app.navigation.Outcome
import app.navigation.RequestCode

class ErrorCallback<T : Any>(
    requestCode: RequestCode,
    resultCode: Outcome,
    val onSuccess: (ActivityResult) -> Unit,
    val onError: (Throwable) -> Unit,
    disposable: CompositeDisposable) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        onError(t)
    }
}
