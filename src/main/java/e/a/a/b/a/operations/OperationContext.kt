/*
 * Bundles the error reporter with the TzKt and BCD clients that the operation subscribers and
 * mappers share.
 */
package e.a.a.b.a.operations

import io.calvinor.kotlintezos.BcdClient
import io.calvinor.kotlintezos.TzKtClient

import app.injection.network.ErrorReporter

class OperationContext(val emitter: ErrorReporter,
                       val client: TzKtClient,
                       val bcdClient: BcdClient)
