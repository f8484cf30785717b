/*
 * Logs the fetched delegate after casting each emitted item to String.
 */
package app.market.sync

import io.reactivex.rxjava3.functions.Consumer

object DelegateUpdateLogger : Consumer<Any> {
    override fun accept(delegate: Any) {
        val result = delegate as String

        logCall("DELEGATE: $result")
    }
}
