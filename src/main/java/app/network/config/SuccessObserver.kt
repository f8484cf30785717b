/*
 * Rx success consumer that ignores its Unit value and publishes Resource.Success(true) on the view
 * model's result.
 */
package app.network.config

import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

class SuccessObserver(private val viewModel: NetworkConfigViewModel) : Consumer<Unit> {

    override fun accept(t: Unit) {
        viewModel.mutableResult.setValue(Resource.Success(true))
    }
}
