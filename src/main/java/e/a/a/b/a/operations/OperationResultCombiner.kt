package e.a.a.b.a.operations

import app.error.ErrorMarker
import app.wallet.operation.MagmaOperationResult
import io.reactivex.rxjava3.functions.Function

/**
 * Attaches the error marker to the kind and status read from the last operation.
 */
class OperationResultCombiner<T, R>(
    private val kind: e.a.b.l0.n.g, private val status: e.a.b.l0.a
) : Function<ErrorMarker, MagmaOperationResult> {
  override fun apply(error: ErrorMarker): MagmaOperationResult {
    return MagmaOperationResult(kind, status, error)
  }
}
