/*
 * Callable that returns the PIN it was built with, starting the save chain.
 */
package app.pin

import java.util.concurrent.Callable

class PinValueCallable(private val pin: String): Callable<String> {
    override fun call(): String {
        return pin
    }
}
