/*
 * Publishes a finished balance check as a success resource on the view model's mutable result.
 */
package app.migrate.funds

import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

class BalanceCheckConsumer(private val viewModel: TransferCheckViewModel) : Consumer<BalanceCheckForView> {
    override fun accept(balance: BalanceCheckForView) {
        viewModel.mutableResult.value = Resource.Success(balance)
    }
}
