/*
 * Prepares the shared script engine: it enters a Rhino context once, then evaluates the bundled
 * calculation script from the app assets into a fresh standard scope and stores that scope on the
 * engine. The calculator's execute calls rely on this scope, and ScriptReleaseCallable undoes the
 * setup.
 */
package app.delegation

import org.mozilla.javascript.Context
import java.io.InputStreamReader
import java.util.concurrent.Callable

class ScriptLoadCallable(
    val calculator: SwapQuoter
) : Callable<Unit> {

    override fun call() {
        val engine = calculator.calculator.engine
        // Enter the JavaScript context only once
        if (engine.context == null) {
            // Context.enter binds the context to the calling thread, so the later exit must run on
            // that same thread.
            engine.context = Context.enter()
        }

        val context: Context? = engine.context
        val scope = context?.let {
            // Run in interpreted mode
            context.optimizationLevel = -1
            // Each call builds a new scope, so running the load again replaces the earlier script
            // state while the context is reused.
            val scriptScope = context.initStandardObjects()

            val assets = engine.appContext.assets
            // Read the file and initialize a reader
            try {
                val stream = assets.open("dexter-calculations_index-mobile.min.js")
                val reader = InputStreamReader(stream)
                reader.use { context.evaluateReader(scriptScope, reader, "JavaScript", 1, null) }
            } catch (e: Exception) {
                // On a read or evaluation failure the scope is still stored but holds none of the
                // script's functions.
                e.printStackTrace()
            }
            scriptScope
        }
        engine.scope = scope
    }

}
