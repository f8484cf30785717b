package app.delegate

import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

/**
 * Publishes a failed watch of the operation as Failure.
 */
class ErrorObserver(
    private val viewModel: DelegationViewModel,
    private val operationType: OperationType
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.mutableResult.value = Resource.Failure(error)
    }
}
