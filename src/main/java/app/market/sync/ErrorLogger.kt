package app.market.sync

object ErrorLogger : e.c.a.e.c<Any?> {
  override fun accept(element: Any?) {
    val exception = element as Throwable

    // Only the exception's string form is logged, not its stack trace.
    logCall(exception.toString())
  }
}
