/*
 * Routes a message stream error into messageResult through postError, then calls the view model's
 * hideLoading.
 */
package app.migrate.funds

import app.model.postError
import io.reactivex.rxjava3.functions.Consumer

class MessageErrorConsumer(private val viewModel: MigrateFundsViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        postError(error, viewModel.messageResult)
        viewModel.hideLoading()
    }
}
