/*
 * Holds the PIN typed on the first step and the current PinState, and compares by both values.
 */
package app.pin

/**
 * With no arguments, the step is Retry(1) and there is no PIN yet.
 */
class CreatePinForView(var pin: String? = null,
                       step: PinState = PinState.Retry(1)) {

    var step: PinState = step

    override fun equals(other: Any?) = when (other) {
        is CreatePinForView ->
            pin == other.pin &&
                    step == other.step
        else -> false
    }

    override fun hashCode(): Int {
        // A null pin hashes to 0 through Kotlin's nullable hashCode.
        var result = pin.hashCode()
        result = 31 * result + step.hashCode()
        return result
    }

    override fun toString() = "CreatePinForView(pin=$pin, step=$step)"
}
