/*
 * Logs a BAKER_DELEGATED_ERROR analytics event for any error it receives; the throwable itself is
 * ignored.
 */
package app.delegation

import e.a.a.b.a.analytics.MessageEvent
import io.reactivex.rxjava3.functions.Consumer

class BakerDelegatedErrorHandler(private val manager: DelegationManager) : Consumer<Throwable> {
    override fun accept(errors: Throwable) {
        manager.analytics.trackMessage(MessageEvent.BAKER_DELEGATED_ERROR)
    }
}
