/*
 * Subscribes callers to the bus's resultStream for the results of one request code, or of a list
 * of codes, with a wanted outcome. The same callbacks and composite go to both the filter and the
 * subscriber objects, and the subscription is added to that composite, so disposing the composite
 * ends delivery. Each function returns with nothing subscribed when the bus is null. Most entry
 * points forward to subscribeToResult with Outcome.OK. Only observeResult wraps the result
 * callback, so that a non-OK outcome becomes an error.
 */
@file:JvmMultifileClass
@file:JvmName("ViewExtensionsKt")

package app.util

import app.activityresult.ActivityResult
import app.activityresult.ActivityResultBus
import app.activityresult.ErrorCallback
import app.activityresult.ErrorListCallback
import app.activityresult.RequestCodeCallback
import app.activityresult.RequestCodeErrorCallback
import app.activityresult.RequestCodeFilter
import app.activityresult.ResultCallback
import app.activityresult.ResultFilter
import app.activityresult.ResultListCallback
import app.activityresult.ResultListFilter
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
) {
    // With no bus, nothing is subscribed and nothing is added to disposables.
    if (this == null) return
    // Whatever ResultFilter lets through reaches ResultCallback, and errors on the stream go to
    // ErrorCallback.
    resultStream
        .filter(ResultFilter<ActivityResult>(requestCode, resultCode, onResult, onError, disposables))
        .subscribe(
            ResultCallback<ActivityResult>(requestCode, resultCode, onResult, onError, disposables),
            ErrorCallback<ActivityResult>(requestCode, resultCode, onResult, onError, disposables))
        .addTo(disposables)
}

/**
 * Java callers see this as subscribeToResultOk; it fixes the outcome to Outcome.OK.
 */
@JvmName("subscribeToResultOk")
fun ActivityResultBus?.subscribeToResult(
    requestCode: RequestCode,
    disposable: CompositeDisposable,
    onResult: (ActivityResult) -> Unit,
    onError: (Throwable) -> Unit
) = subscribeToResult(requestCode, Outcome.OK, disposable, onResult, onError)

/**
 * Same flow as subscribeToResult, but over a list of codes, using the list-based filter and
 * callbacks.
 */
fun ActivityResultBus?.subscribeToResults(
    codes: List<RequestCode>,
    resultCode: Outcome = Outcome.OK,
    disposable: CompositeDisposable,
    onResult: (ActivityResult) -> Unit,
    onError: (Throwable) -> Unit
) {
    if (this == null) return
    resultStream
        .filter(ResultListFilter<ActivityResult>(codes, resultCode, onResult, onError, disposable))
        .subscribe(
            ResultListCallback<ActivityResult>(codes, resultCode, onResult, onError, disposable),
            ErrorListCallback<ActivityResult>(codes, resultCode, onResult, onError, disposable))
        .addTo(disposable)
}

/**
 * This and the next five functions are other names for the OK-only subscribeToResult, passing
 * their arguments through in order.
 */
fun ActivityResultBus?.subscribeToResultAt(
    requestCode: RequestCode,
    disposables: CompositeDisposable,
    onResult: (ActivityResult) -> Unit,
    onError: (Throwable) -> Unit
) = subscribeToResult(requestCode, Outcome.OK, disposables, onResult, onError)

fun ActivityResultBus?.subscribeResult(
    requestCode: RequestCode,
    disposables: CompositeDisposable,
    onSuccess: (ActivityResult) -> Unit,
    onError: (Throwable) -> Unit
) = subscribeToResult(requestCode, Outcome.OK, disposables, onSuccess, onError)

fun ActivityResultBus?.subscribeActivityResult(
    requestCode: RequestCode,
    disposables: CompositeDisposable,
    doOnSuccess: (ActivityResult) -> Unit,
    doOnError: (Throwable) -> Unit
) = subscribeToResult(requestCode, Outcome.OK, disposables, doOnSuccess, doOnError)

fun ActivityResultBus?.subscribeActivityResultSimple(
    requestCode: RequestCode,
    disposables: CompositeDisposable,
    onSuccess: (ActivityResult) -> Unit,
    onError: (Throwable) -> Unit
) = subscribeToResult(requestCode, Outcome.OK, disposables, onSuccess, onError)

fun ActivityResultBus?.observeResults(
    requestCode: RequestCode,
    disposables: CompositeDisposable,
    onResult: (ActivityResult) -> Unit,
    onError: (Throwable) -> Unit
) = subscribeToResult(requestCode, Outcome.OK, disposables, onResult, onError)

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
    // For example, a result whose resultCode is not OK becomes IllegalStateException("Result
    // <code> for <request>") passed to onResultNotOk, so non-OK outcomes and stream errors share
    // one error path.
    val onResult: (ActivityResult) -> Unit = {
        if (it.resultCode == Outcome.OK) onResultOk(it)
        else onResultNotOk(IllegalStateException("Result ${it.resultCode} for $requestCode"))
    }
    // onResultNotOk also serves as the stream's error callback, and the subscription is tied to
    // lifeCycleScope.
    resultStream
        .filter(RequestCodeFilter<ActivityResult>(requestCode, onResult, onResultNotOk, lifeCycleScope))
        .subscribe(
            RequestCodeCallback<ActivityResult>(requestCode, onResult, onResultNotOk, lifeCycleScope),
            RequestCodeErrorCallback<ActivityResult>(requestCode, onResult, onResultNotOk, lifeCycleScope))
        .addTo(lifeCycleScope)
}
