package app.market.sync

object ErrorLogger : io.reactivex.rxjava3.functions.Consumer<Any?> {
  override fun accept(element: Any?) {
    val exception = element as Throwable

    // Only the exception's string form is logged, not its stack trace.
    logCall(exception.toString())
  }
}
