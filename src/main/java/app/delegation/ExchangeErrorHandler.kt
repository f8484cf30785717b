/*
 * Reports each received error as an exchange-error analytics message event, without inspecting the
 * error itself.
 */
package app.delegation

import e.a.a.b.a.analytics.MessageEvent
import io.reactivex.rxjava3.functions.Consumer

class ExchangeErrorHandler(private val exchange: ExchangeOperationsUseCase) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        exchange.analytics.trackMessage(MessageEvent.EXCHANGE_ERROR)
    }

}
