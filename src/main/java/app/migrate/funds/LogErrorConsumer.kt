/*
 * Publishes an error as a failure resource on the balance check's mutable result.
 */
package app.migrate.funds

import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

class LogErrorConsumer(private val viewModel: TransferCheckViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.mutableResult.value = Resource.Failure(error)
    }
}
