package app.transfer.flow

import app.injection.network.ErrorReporter
import app.security.pin.WalletRepository
import e.a.b.h

/**
 * Supplies the client and error reporter that each operation subscriber is built with.
 */
interface OperationsDependencies {

    val feeSource: WalletRepository
    val protocolClient: h
    val emitter: ErrorReporter
}
