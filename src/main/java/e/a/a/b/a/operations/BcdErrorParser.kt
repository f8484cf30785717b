/*
 * Reduces BCD operation details to one error marker, and lets ErrorMapper recognise known ids
 * first.
 */
package e.a.a.b.a.operations

import io.calvinor.kotlintezos.model.bcd.dto.BCDOperation

import app.error.AppError
import app.error.ErrorMarker
import app.error.ErrorType
import app.transfer.flow.ErrorMapper
import io.reactivex.rxjava3.functions.Function

class BcdErrorParser(private val fallbackErrors: List<String>) : Function<List<BCDOperation>, ErrorMarker> {
  override fun apply(operations: List<BCDOperation>): ErrorMarker {
    val errorIds = operations.fold(listOf<String>()) { acc, operation ->
      operation.errors?.let {
        // Each error contributes its with value when present and its id otherwise; operations with
        // null errors add nothing.
        acc + it.map { error -> error.with ?: error.id }
      } ?: acc
    }

    // If ErrorMapper finds nothing, the first collected id is used, then the first fallback, then
    // an empty message. For example, with no BCD errors and fallbacks [a, b], the message is a.
    return ErrorMapper.map(errorIds) ?: AppError(
        ErrorType.TEZOS_ERROR,
        errorIds.firstOrNull() ?: fallbackErrors.firstOrNull().orEmpty()
    )
  }
}
