/*
 * Rebuilds the settings list from the fetched delegate Result, with a null delegate when the
 * Result holds a failure.
 */
package app.settings

import app.model.baker.TezosBaker
import io.reactivex.rxjava3.functions.Consumer

class DelegateSuccessHandler(val subscriber: DelegateSubscriber) : Consumer<Any> {

    override fun accept(arg: Any) {
        arg as Result<*>
        subscriber.viewModel.buildItems(arg.getOrNull() as TezosBaker?,subscriber.biometricAvailability)
    }
}
