/*
 * Discards errors from the ADD_CONTACT result subscription, so the screen stays unchanged.
 */
package app.contact.detail

object IgnoreErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // Do nothing
    }
}
