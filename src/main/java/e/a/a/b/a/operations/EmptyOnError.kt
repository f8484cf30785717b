package e.a.a.b.a.operations

import io.reactivex.rxjava3.functions.Function

/**
 * Turns any failure of the BCD lookup into an empty list, so the parser still falls back to the
 * original error ids.
 */
object EmptyOnError : Function<Throwable, List<e.a.b.l0.l.d>> {
  override fun apply(t: Throwable): List<e.a.b.l0.l.d> {
    return listOf()
  }
}
