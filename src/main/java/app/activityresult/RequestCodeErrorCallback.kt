/*
 * Rx error consumer, built from a single request code, that forwards every Throwable it receives
 * to onError.
 */
package app.activityresult

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import app.navigation.RequestCode

class RequestCodeErrorCallback<T : Any>(
    requestCode: RequestCode,
    val onSuccess: (ActivityResult) -> Unit,
    val onError: (Throwable) -> Unit,
    disposable: CompositeDisposable) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        onError(t)
    }
}
