/*
 * Casts each emitted item to Throwable and logs its string form.
 */
package app.market.sync

import io.reactivex.rxjava3.functions.Consumer

object ErrorLogger : Consumer<Any> {
  override fun accept(element: Any) {
    val exception = element as Throwable

    logCall(exception.toString())
  }
}
