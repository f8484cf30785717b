package e.a.a.b.a.operations

import app.injection.network.ErrorReporter
import e.a.b.d0

/**
 * Shared by the subscribers. client waits for injection, bcdClient fetches details, and emitter
 * builds their error callbacks.
 */
class OperationContext(val emitter: ErrorReporter,
                       val client: d0,
                       val bcdClient: e.a.b.a)
