/*
 * Turns the TzKt operations for one hash into a single-item Flowable of MagmaOperationResult. With
 * no errors, the result is emitted directly. Otherwise an error marker is resolved from known ids
 * or from BCD details, using the context's BCD client, and is then attached.
 */
package e.a.a.b.a.operations

import io.calvinor.kotlintezos.model.bcd.dto.BCDOperation
import io.calvinor.kotlintezos.model.tzkt.TzKtOperation

import app.error.ErrorMarker
import app.error.GenericError
import app.wallet.operation.MagmaOperationResult
import app.transfer.flow.ErrorMapper
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class OperationResultMapper(
    private val context: OperationContext, private val operationHash: String
) : Function<List<TzKtOperation>, Flowable<MagmaOperationResult>> {
  override fun apply(operations: List<TzKtOperation>): Flowable<MagmaOperationResult> {
    if (operations.isEmpty()) {
      // With no operations there is no status or kind to report, so the stream fails instead.
      throw GenericError()
    }

    var errorIds = operations.fold(listOf<String>()) { acc, operation ->
      operation.errors?.let {
        acc + it.map { it.type }
      } ?: acc
    }
    // Kind and status come from the last operation, while errors are gathered from all of them.
    val magmaStatus = operations.last().status
    val magmaType = operations.last().kind

    if (errorIds.isEmpty()) {
      return Single.just(MagmaOperationResult(magmaType, magmaStatus)).toFlowable()
    }

    // Unknown error ids are looked up in the BCD operation details
    val errors = ErrorMapper.map(errorIds)?.let {
      Single.just(it)
    } ?: Single.create(BcdDetailsSubscriber<List<BCDOperation>>(
        context, operationHash))
        .onErrorReturn(EmptyOnError)
        .map(BcdErrorParser(errorIds))

    return errors
        .map(OperationResultCombiner<ErrorMarker, MagmaOperationResult>(magmaType, magmaStatus))
        .toFlowable()
  }
}
