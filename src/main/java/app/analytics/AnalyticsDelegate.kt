package app.analytics

import android.content.Context
import java.lang.ref.WeakReference

/**
 * Analytics calls of the app (messages, screens, events, errors), handed to the [Tracker]. No
 * vendor SDK: the tracker logs through Timber.
 */
class AnalyticsDelegate(
    val contextRef: WeakReference<Context>,
    val sandbox: Boolean,
    val tracker: Tracker
) {

    fun logMessage(message: String, argument: String? = null) {
        tracker.log(if (argument == null) message else "$message ($argument)")
    }

    fun logScreen(screenName: String) {
        tracker.log("Screen: $screenName")
    }

    fun logEvent(event: String) {
        tracker.log(event)
    }

    fun log(message: String) {
        tracker.log(message)
    }

    fun reportError(error: Throwable, source: Any) {
        tracker.error(error, "Error in $source")
    }
}
