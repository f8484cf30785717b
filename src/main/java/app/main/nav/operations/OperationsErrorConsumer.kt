/*
 * Publishes any error as an error resource on the view model's payload LiveData.
 */
package app.main.nav.operations

import app.ui.setError
import io.reactivex.rxjava3.functions.Consumer

class OperationsErrorConsumer(
    private val viewModel: OperationsViewModel
) : Consumer<Throwable> {
    override fun accept(thr: Throwable) {
        this.viewModel.mutablePayload.setError(thr)
    }
}
