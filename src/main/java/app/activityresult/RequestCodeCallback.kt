/*
 * Rx consumer that hands every ActivityResult it receives to onSuccess; accept checks neither
 * request code nor outcome.
 */
package app.activityresult

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import app.navigation.RequestCode

class RequestCodeCallback<T : Any>(
    requestCode: RequestCode,
    val onSuccess: (ActivityResult) -> Unit,
    val onError: (Throwable) -> Unit,
    disposable: CompositeDisposable) : Consumer<ActivityResult> {
    override fun accept(result: ActivityResult) {
        onSuccess(result)
    }
}
