/*
 * Exits the Rhino context on the current thread and clears the engine's context and scope, which
 * lets a later load enter a new context; it must run on the thread that did the load.
 */
package app.delegation

import org.mozilla.javascript.Context
import java.util.concurrent.Callable

class ScriptReleaseCallable(val calculator: SwapQuoter) : Callable<Unit> {

    override fun call() {
        val engine = calculator.calculator.engine
        Context.exit()
        engine.context = null
        engine.scope = null
    }

}
