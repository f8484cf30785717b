/*
 * Pairs a wallet operation with its view representation.
 */
package app.model.operation

import app.wallet.operation.Operation

data class OperationForViewBundle(val operation: Operation, val opForView: OperationForView)
