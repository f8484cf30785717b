/*
 * Turns a view's clicks into a throttled stream under a View-receiver name.
 */
package app.common

import android.view.View
import app.util.throttledClicks
import io.reactivex.rxjava3.core.Observable

fun View.throttledClick(): Observable<View> = throttledClicks()
