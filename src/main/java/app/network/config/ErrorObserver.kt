/*
 * Rx error consumer that publishes the throwable as a Resource.Failure on the view model's result,
 * which the fragment observes.
 */
package app.network.config

import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

class ErrorObserver(private val viewModel: NetworkConfigViewModel) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        viewModel.mutableResult.setValue(Resource.Failure(t))
    }
}
