/*
 * Rx consumer, built with a list of request codes, that hands every ActivityResult it receives to
 * onSuccess without checking it against that list.
 */
package app.activityresult

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import app.navigation.Outcome
import app.navigation.RequestCode

class ResultListCallback<T : Any>(
    val requestCodes: List<RequestCode>,
    resultCode: Outcome,
    val onSuccess: (ActivityResult) -> Unit,
    val onError: (Throwable) -> Unit,
    disposable: CompositeDisposable) : Consumer<ActivityResult> {
    override fun accept(result: ActivityResult) {
        onSuccess(result)
    }
}
