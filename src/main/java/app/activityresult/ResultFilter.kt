/*
 * Rx predicate that passes a result only when its request code and outcome both match. With
 * Outcome.OK, a matching request that ended as Outcome.ERROR is dropped; BaseActivity gives ERROR
 * to every code but RESULT_OK.
 */
package app.activityresult

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Predicate
import app.navigation.Outcome
import app.navigation.RequestCode

class ResultFilter<T : Any>(
    val requestCode: RequestCode,
    val resultCode: Outcome,
    val onSuccess: (ActivityResult) -> Unit,
    val onError: (Throwable) -> Unit,
    disposable: CompositeDisposable) : Predicate<ActivityResult> {
    override fun test(result: ActivityResult): Boolean {
        return result.requestCode == requestCode && result.resultCode == resultCode
    }
}
