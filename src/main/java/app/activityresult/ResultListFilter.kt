/*
 * Rx predicate that passes a result when its request code appears anywhere in requestCodes and its
 * outcome equals resultCode.
 */
package app.activityresult

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Predicate
import app.navigation.Outcome
import app.navigation.RequestCode

class ResultListFilter<T : Any>(
    val requestCodes: List<RequestCode>,
    val resultCode: Outcome,
    val onSuccess: (ActivityResult) -> Unit,
    val onError: (Throwable) -> Unit,
    disposable: CompositeDisposable) : Predicate<ActivityResult> {
    override fun test(result: ActivityResult) : Boolean {
        // any over an empty list is false, so an empty requestCodes passes nothing.
        val inList = requestCodes.any { it == result.requestCode }
        return inList && result.resultCode == resultCode
    }
}
