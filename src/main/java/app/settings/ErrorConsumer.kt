/*
 * Wraps a no-argument callback as an RxJava error consumer, without using the throwable.
 */
package app.settings

import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer(val onError: () -> Unit) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        onError()
    }
}
