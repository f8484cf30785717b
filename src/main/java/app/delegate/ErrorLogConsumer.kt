/*
 * Publishes any stream error as a Failure on the view model's baker address LiveData.
 */
package app.delegate

import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

class ErrorLogConsumer(private val viewModel: DelegateSelectionViewModel) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        viewModel.mutableBakerAddress.value = Resource.Failure(t)
    }
}
