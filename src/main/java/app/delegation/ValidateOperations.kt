/*
 * Passes a bundle through untouched when it has no internal errors, and otherwise throws a
 * TezosError with FAILED_OPERATION that carries those errors.
 */
package app.delegation

import app.transfer.flow.OperationBundle
import io.reactivex.rxjava3.functions.Function
import io.calvinor.kotlintezos.model.TezosError as Operation
import io.calvinor.kotlintezos.model.ErrorCode

object ValidateOperations: Function<OperationBundle, OperationBundle> {
    override fun apply(bundle: OperationBundle): OperationBundle {
        // A null list and an empty list both count as no errors.
        if (bundle.internalErrors.isNullOrEmpty()) {
            return bundle
        }

        throw Operation(
            ErrorCode.FAILED_OPERATION,
            bundle.internalErrors
        )
    }
}
