package app.send.amount

import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

internal class ErrorLiveDataObserver(private val viewModel: SendAmountViewModel) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // Failures become Resource.Failure, so ErrorHandler hides loading and reports them.
        viewModel.mutableResult.setValue(Resource.Failure(it))
    }
}
