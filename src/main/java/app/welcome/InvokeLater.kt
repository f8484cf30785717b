/*
 * Adapts a no-argument Kotlin function into a Runnable that calls it.
 */
package app.welcome

class InvokeLater(private val action: () -> Unit): Runnable {
    override fun run() {
        action.invoke()
    }
}
