package app.pin

/**
 * Stateless no-op callback; as an object, one instance is shared by every caller.
 */
object UnitActionTwo : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
