/*
 * Rx consumer that hands every ActivityResult it receives to onSuccess unchanged; accept itself
 * checks neither request code nor outcome.
 */
package app.activityresult

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import app.navigation.Outcome
import app.navigation.RequestCode

class ResultCallback<T : Any>(
    requestCode: RequestCode,
    resultCode: Outcome,
    val onSuccess: (ActivityResult) -> Unit,
    val onError: (Throwable) -> Unit,
    disposable: CompositeDisposable) : Consumer<ActivityResult> {
    override fun accept(result: ActivityResult) {
        onSuccess(result)
    }
}
