@file:JvmMultifileClass
@file:JvmName("ViewExtensionsKt")

package app.util

import android.view.View
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

/** Repeated taps inside this window count once. */
private const val CLICK_THROTTLE_MILLIS = 1000L

/**
 * Emits the view on every tap while subscribed; the click listener is removed on dispose.
 * A null view never emits.
 */
fun View?.clicks(): Observable<View> {
    val view = this ?: return Observable.never()
    return Observable.create { emitter ->
        view.setOnClickListener { emitter.onNext(it) }
        emitter.setCancellable { view.setOnClickListener(null) }
    }
}

fun View.defaultDelayedClicks(intervalMillis: Long): Observable<View> =
    clicks().throttleFirst(intervalMillis, TimeUnit.MILLISECONDS)

fun View.throttledClicks(): Observable<View> = defaultDelayedClicks(CLICK_THROTTLE_MILLIS)

fun View.throttleClicks(): Observable<View> = throttledClicks()

fun View.throttleClick(): Observable<View> = throttledClicks()

fun View.clicksThrottled(): Observable<View> = throttledClicks()
