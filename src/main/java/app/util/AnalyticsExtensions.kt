@file:JvmMultifileClass
@file:JvmName("ViewExtensionsKt")

package app.util

import androidx.fragment.app.Fragment
import app.activityresult.BaseActivity
import e.a.a.b.a.analytics.AnalyticsTracker
import e.a.a.b.a.analytics.ScreenEvent

/**
 * Reports the screen through the host activity's tracker; outside a BaseActivity nothing is sent.
 */
fun Fragment.trackScreen(event: ScreenEvent) {
    (activity as? BaseActivity)?.trackScreen(event)
}

@JvmName("trackScreenOf")
fun trackScreen(fragment: Fragment, event: ScreenEvent) = fragment.trackScreen(event)

fun BaseActivity.trackScreen(event: ScreenEvent) = analyticsUseCase.trackScreen(event)

fun Fragment.sendEvent(event: ScreenEvent) = trackScreen(event)

/**
 * Runs block only when both the event and the tracker are there.
 */
fun trackScreenEvent(event: ScreenEvent?, tracker: AnalyticsTracker?, block: (ScreenEvent, AnalyticsTracker) -> Unit) {
    if (event != null && tracker != null) block(event, tracker)
}
