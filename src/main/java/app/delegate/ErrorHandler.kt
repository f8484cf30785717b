/*
 * Posts any stream error into the view model's state as an error.
 */
package app.delegate

import io.reactivex.rxjava3.functions.Consumer
import app.model.postError

class ErrorHandler<T>(val viewModel: DelegateViewModel) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        viewModel.mutableState.postError(t)
    }
}
