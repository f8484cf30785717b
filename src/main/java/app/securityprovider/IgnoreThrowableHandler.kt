/*
 * A Throwable callback that discards whatever error it receives.
 */
package app.securityprovider

internal object IgnoreThrowableHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
