/*
 * Publishes a successful message string to messageResult with postValue, then calls the view
 * model's hideLoading.
 */
package app.migrate.funds

import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

class MessageConsumer(private val viewModel: MigrateFundsViewModel) : Consumer<String> {
    override fun accept(message: String) {
        viewModel.messageResult.postValue(Resource.Success(message))

        viewModel.hideLoading()
    }
}
