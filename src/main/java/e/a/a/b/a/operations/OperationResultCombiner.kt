/*
 * Wraps an error marker, together with a fixed operation kind and status, into a
 * MagmaOperationResult as the last step of OperationResultMapper's error branch.
 */
package e.a.a.b.a.operations

import io.calvinor.kotlintezos.model.OperationStatus
import io.calvinor.kotlintezos.model.operation.OperationType

import app.error.ErrorMarker
import app.wallet.operation.MagmaOperationResult
import io.reactivex.rxjava3.functions.Function

class OperationResultCombiner<T, R>(
    private val kind: OperationType, private val status: OperationStatus
) : Function<ErrorMarker, MagmaOperationResult> {
  override fun apply(error: ErrorMarker): MagmaOperationResult {
    return MagmaOperationResult(kind, status, error)
  }
}
