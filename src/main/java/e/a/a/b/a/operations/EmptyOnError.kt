/*
 * Replaces any failure of the BCD details request with an empty list, so parsing still runs on the
 * fallback ids.
 */
package e.a.a.b.a.operations

import io.calvinor.kotlintezos.model.bcd.dto.BCDOperation

import io.reactivex.rxjava3.functions.Function

object EmptyOnError : Function<Throwable, List<BCDOperation>> {
  override fun apply(t: Throwable): List<BCDOperation> {
    return listOf()
  }
}
