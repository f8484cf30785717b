/*
 * Turns the analytics enums into strings and hands them to an AnalyticsDelegate, with one delegate
 * call for each tracking call.
 */
package e.a.a.b.a.analytics

import app.analytics.AnalyticsDelegate

class AnalyticsTracker(private val delegate: AnalyticsDelegate) {
  fun trackMessage(event: MessageEvent, vararg arguments: String) {
    // Only the first argument is forwarded
    if (arguments.isNotEmpty()) {
      delegate.logMessage(event.message, arguments[0])
    } else {
      delegate.logMessage(event.message)
    }
  }

  fun trackScreen(event: ScreenEvent) {
    delegate.logScreen(event.eventName)
  }

  fun trackAction(
      event: ActionEvent,
      formatArgument: String? = null
  ) {
    // Formats only when an argument and a placeholder both exist: ONB_RECOVERY_ENTRY_FAILED with
    // "timeout" logs "ONB_100.2-Recovery-entry-entered : Recovery failed (timeout)", while an
    // argument given for a constant without %s is dropped.
    val subMessage = if(formatArgument != null && event.argument.contains("%s")) {
      String.format(event.argument, formatArgument)
    } else {
      event.argument
    }

    delegate.logEvent("${event.eventName} : $subMessage")
  }
}
