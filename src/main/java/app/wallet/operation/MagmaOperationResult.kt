package app.wallet.operation

import app.error.ErrorMarker
import app.tezos.operation.OperationStatus
import app.tezos.operation.OperationType

/**
 * Uses app.tezos.operation.OperationType, not Operation.OperationType. parsedError defaults to
 * null.
 */
data class MagmaOperationResult(
    val type: OperationType,
    val status: OperationStatus,
    val parsedError: ErrorMarker? = null
)
