/*
 * Logs a SEND_ERROR analytics event through the operations manager for any error; the throwable
 * itself is ignored.
 */
package app.delegation

import e.a.a.b.a.analytics.MessageEvent
import io.reactivex.rxjava3.functions.Consumer

class SendErrorHandler(private val operationsManager: OperationsManager) : Consumer<Throwable> {
    override fun accept(errors: Throwable) {
        operationsManager.analytics.trackMessage(MessageEvent.SEND_ERROR)
    }
}
