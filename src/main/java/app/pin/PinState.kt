package app.pin

/**
 * State of the pin entry
 */
sealed class PinState {
    /**
     * Idle is one shared object; Retry and Lockout lack value equality.
     */
    object Idle : PinState()
    class Retry(val attempts: Int) : PinState()
    class Lockout(val remainingSeconds: Int) : PinState()
}
