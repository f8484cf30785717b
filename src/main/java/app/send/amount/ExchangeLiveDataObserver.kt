/*
 * Pushes each successfully fetched token bundle into the view model's result LiveData as
 * Resource.Success, which the fragment observes.
 */
package app.send.amount

import app.model.Resource
import app.model.token.TokenInfoBundle
import io.reactivex.rxjava3.functions.Consumer

internal class ExchangeLiveDataObserver(private val viewModel: SendAmountViewModel) :
    Consumer<TokenInfoBundle> {
    override fun accept(it: TokenInfoBundle) {
        viewModel.mutableResult.setValue(Resource.Success(it))
    }
}
