/*
 * Error callback that silently discards every throwable passed to it.
 */
package app.main.nav.operations

object IgnoreErrorHandler : (Throwable) -> Unit{

    override fun invoke(error: Throwable) {
        // Ignore
    }

}
