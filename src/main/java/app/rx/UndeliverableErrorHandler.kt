package app.rx

import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.functions.Consumer

object UndeliverableErrorHandler : Consumer<Throwable> {

    /**
     * Every error is taken in here, and none is rethrown to the caller.
     */
    override fun accept(error: Throwable) {
        if (error is UndeliverableException) {
            // The message is built but not passed on anywhere
            val msg = "UNDELIVERABLE ERROR: ${error.cause}"
        }
    }
}
