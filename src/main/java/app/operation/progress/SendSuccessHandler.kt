/*
 * Passes a successful operation result to the fragment listener's onInfoReady; it does nothing
 * when no listener is set.
 */
package app.operation.progress

import app.wallet.operation.MagmaOperationResult

class SendSuccessHandler(
    private val fragment: OperationProgressFragment
) : Function1<MagmaOperationResult, Unit> {
    override fun invoke(operationResult: MagmaOperationResult) {
        fragment.listener?.let {
            it.onInfoReady(operationResult)
        }
    }

}
