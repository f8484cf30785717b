/*
 * Rx predicate that passes only results whose request code equals requestCode, whatever their
 * outcome. Built with RequestCode.UNKNOWN, it passes the results BaseActivity could not map.
 */
package app.activityresult

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Predicate
import app.navigation.RequestCode

class RequestCodeFilter<T : Any>(
    val requestCode: RequestCode,
    val onSuccess: (ActivityResult) -> Unit,
    val onError: (Throwable) -> Unit,
    disposable: CompositeDisposable) : Predicate<ActivityResult> {
    override fun test(result: ActivityResult): Boolean {
        return result.requestCode == requestCode
    }
}
