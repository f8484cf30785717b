package app.pin

/**
 * Stateless no-op callback; as an object, one instance is shared by every caller.
 */
object UnitActionOne : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
