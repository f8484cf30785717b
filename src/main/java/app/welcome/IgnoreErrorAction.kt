/*
 * Error handler that receives any Throwable and discards it without action.
 */
package app.welcome

object IgnoreErrorAction : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        //NO-OP
    }
}
