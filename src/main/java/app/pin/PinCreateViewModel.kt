/*
 * Runs PIN creation as a small state machine: Retry is entry of a new PIN, Lockout its
 * confirmation, and Idle ignores submissions. registerNewPin moves Retry to Lockout while storing
 * the first PIN. From Lockout, it starts an Rx chain that saves the PIN, and goBack turns Lockout
 * back into Retry. Each change is pushed as a Resource to events, which the fragment reads as
 * steps.
 */
package app.pin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.security.pin.PinHasher
import app.model.Resource
import app.util.addTo
import app.util.truncate
import app.util.viewmodel.BaseViewModel
import app.util.withSchedulers
import io.reactivex.rxjava3.core.Single

class PinCreateViewModel(val pinLocalSource: PinHasher) : BaseViewModel() {

    val events: MutableLiveData<Resource<PinState>> = MutableLiveData()
    val steps: LiveData<Resource<PinState>> = events

    /**
     * Starts at Retry(1) whatever the source; only the state's type drives logic here, while the
     * number only affects titles.
     */
    val pinState = CreatePinForView()

    /**
     * Set by the fragment from its source argument and copied into every Retry or Lockout built
     * here.
     */
    var step: Int = 1

    fun hasValidPin(typedPin: String): Boolean {
        return if (pinState.step is PinState.Lockout) {
            // Validating confirm pin
            typedPin == pinState.pin
        } else {
            // Validating new pin
            typedPin.length in 4..6
        }
    }

    fun isConfirmationStep(): Boolean = pinState.step is PinState.Lockout

    /**
     * Accepts a partial entry that matches the start of the first PIN: with "1234" stored, "12"
     * gives true and "13" false. Empty input is always accepted.
     */
    fun hasValidConfirmPin(typedPin: String): Boolean =
        typedPin.isEmpty() || typedPin == pinState.pin?.truncate(typedPin.length)

    fun goBack(): Boolean =
        when (pinState.step) {
            is PinState.Lockout -> {
                pinState.step = PinState.Retry(step)
                // Assigning a LiveData value must happen on the main thread.
                events.value = Resource.Success(pinState.step)
                true
            }
            else -> false
        }

    /**
     * The first step stores the PIN; the last step saves it, assuming both PINs were previously validated as equal.
     */
    fun registerNewPin(pin: String) {

        when (pinState.step) {
            is PinState.Retry -> {
                with(pinState) {
                    this.pin = pin
                    this.step = PinState.Lockout(this@PinCreateViewModel.step)
                    events.value = Resource.Success(pinState.step)
                }
            }
            is PinState.Lockout -> {
                // Loading is sent first so the fragment disables Next and shows progress while
                // saving.
                events.value = Resource.Loading()

                val pinCallable = PinValueCallable(pin)

                // The typed confirmation flows into PinSaver; results go to PinStepNavigator or
                // PinErrorHandler, and the subscription is tracked in disposables.
                Single.fromCallable(pinCallable)
                    .map(PinSaver(this))
                    .withSchedulers()
                    .subscribe(PinStepNavigator(this), PinErrorHandler(this))
                    .addTo(disposables)
            }
            PinState.Idle -> {
                // Nothing to do here
            }
        }
    }

    companion object
}
