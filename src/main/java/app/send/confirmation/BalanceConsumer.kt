/*
 * Publishes a successful send: the emitted string, paired with the request's amount, goes to
 * balancesData as a Success, then loading is cleared.
 */
package app.send.confirmation

import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

class BalanceConsumer(private val viewModel: SendViewModel) : Consumer<String> {

    override fun accept(result: String) {
        viewModel.apply {
           balancesData.value = Resource.Success(result to request.amount)
            hideLoading()
        }
    }

}
