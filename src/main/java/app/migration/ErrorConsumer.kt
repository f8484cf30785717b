/*
 * Turns a stream error into the given callback, then finishes the view model.
 */
package app.migration

import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer<T>(
    private val viewModel: MigrationViewModel,
    private val onError: () -> Unit
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        onError()
        viewModel.finish()
    }
}
