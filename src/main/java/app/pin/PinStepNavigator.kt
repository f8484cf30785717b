package app.pin

import app.model.Resource
import io.reactivex.rxjava3.functions.Consumer

/**
 * Resets the pin state and publishes the current state.
 */
class PinStepNavigator<T : Any>(private val viewModel: PinCreateViewModel) : Consumer<T> {
    /**
     * The emitted value is ignored; any emission resets the state to Idle before posting it.
     */
    override fun accept(string: T) {
        viewModel.pinState.step = PinState.Idle
        viewModel.events.postValue(Resource.Success(viewModel.pinState.step))
    }
}
