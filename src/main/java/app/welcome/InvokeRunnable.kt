/*
 * Wraps a no-argument function as a Runnable and calls it on each run.
 */
package app.welcome

class InvokeRunnable(private val action: () -> Unit): Runnable {
    override fun run() {
        action.invoke()
    }
}
