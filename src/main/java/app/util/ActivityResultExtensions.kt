@file:JvmMultifileClass
@file:JvmName("ViewExtensionsKt")

package app.util

import app.activityresult.ActivityResult
import app.activityresult.ActivityResultBus
import app.navigation.Outcome
import app.navigation.RequestCode
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Delivers the results published on the bus for the given request code and outcome. The
 * subscription is added to the given composite. A null bus subscribes nothing.
 */
fun ActivityResultBus?.subscribeToResult(
    requestCode: RequestCode,
    resultCode: Outcome = Outcome.OK,
    disposables: CompositeDisposable,
    onResult: (ActivityResult) -> Unit,
    onError: (Throwable) -> Unit
) = subscribeToResults(listOf(requestCode), resultCode, disposables, onResult, onError)

@JvmName("subscribeToResultOk")
fun ActivityResultBus?.subscribeToResult(
    requestCode: RequestCode,
    disposable: CompositeDisposable,
    onResult: (ActivityResult) -> Unit,
    onError: (Throwable) -> Unit
) = subscribeToResults(listOf(requestCode), Outcome.OK, disposable, onResult, onError)

fun ActivityResultBus?.subscribeToResults(
    codes: List<RequestCode>,
    resultCode: Outcome = Outcome.OK,
    disposable: CompositeDisposable,
    onResult: (ActivityResult) -> Unit,
    onError: (Throwable) -> Unit
) {
    if (this == null) return
    resultStream
        .filter { it.requestCode in codes && it.resultCode == resultCode }
        .subscribe({ onResult(it) }, { onError(it) })
        .addTo(disposable)
}

fun ActivityResultBus?.subscribeToResultAt(
    requestCode: RequestCode,
    disposables: CompositeDisposable,
    onResult: (ActivityResult) -> Unit,
    onError: (Throwable) -> Unit
) = subscribeToResults(listOf(requestCode), Outcome.OK, disposables, onResult, onError)

fun ActivityResultBus?.subscribeResult(
    requestCode: RequestCode,
    disposables: CompositeDisposable,
    onSuccess: (ActivityResult) -> Unit,
    onError: (Throwable) -> Unit
) = subscribeToResults(listOf(requestCode), Outcome.OK, disposables, onSuccess, onError)

fun ActivityResultBus?.subscribeActivityResult(
    requestCode: RequestCode,
    disposables: CompositeDisposable,
    doOnSuccess: (ActivityResult) -> Unit,
    doOnError: (Throwable) -> Unit
) = subscribeToResults(listOf(requestCode), Outcome.OK, disposables, doOnSuccess, doOnError)

fun ActivityResultBus?.subscribeActivityResultSimple(
    requestCode: RequestCode,
    disposables: CompositeDisposable,
    onSuccess: (ActivityResult) -> Unit,
    onError: (Throwable) -> Unit
) = subscribeToResults(listOf(requestCode), Outcome.OK, disposables, onSuccess, onError)

fun ActivityResultBus?.observeResults(
    requestCode: RequestCode,
    disposables: CompositeDisposable,
    onResult: (ActivityResult) -> Unit,
    onError: (Throwable) -> Unit
) = subscribeToResults(listOf(requestCode), Outcome.OK, disposables, onResult, onError)

/**
 * Splits the results of one request code by outcome: OK to onResultOk, anything else to
 * onResultNotOk (as an error naming the request).
 */
fun ActivityResultBus?.observeResult(
    requestCode: RequestCode,
    lifeCycleScope: CompositeDisposable,
    onResultOk: (ActivityResult) -> Unit,
    onResultNotOk: (Throwable) -> Unit
) {
    if (this == null) return
    resultStream
        .filter { it.requestCode == requestCode }
        .subscribe({
            if (it.resultCode == Outcome.OK) onResultOk(it)
            else onResultNotOk(IllegalStateException("Result ${it.resultCode} for $requestCode"))
        }, { onResultNotOk(it) })
        .addTo(lifeCycleScope)
}
