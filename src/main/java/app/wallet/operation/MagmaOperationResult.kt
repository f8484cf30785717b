/*
 * Holds an operation's type and status, plus an optional parsed error that defaults to null.
 */
package app.wallet.operation

import app.error.ErrorMarker
import io.calvinor.kotlintezos.model.OperationStatus
import io.calvinor.kotlintezos.model.operation.OperationType

data class MagmaOperationResult(
    val type: OperationType,
    val status: OperationStatus,
    val parsedError: ErrorMarker? = null
)
