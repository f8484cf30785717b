/*
 * Publishes a watched operation's result to DelegationViewModel as Success.
 */
package app.delegate

import app.model.Resource
import app.wallet.operation.MagmaOperationResult
import io.reactivex.rxjava3.functions.Consumer

/**
 * Publishes the watched operation's result as Success.
 */
class ResultObserver(private val viewModel: DelegationViewModel) : Consumer<MagmaOperationResult> {
    override fun accept(result: MagmaOperationResult) {
        // This uses setValue, so the stream must deliver on the main thread.
        viewModel.mutableResult.value = Resource.Success(result)
    }
}
