/*
 * Supplies the node client, the error reporter and a WalletRepository named feeSource to the flow
 * mappers.
 */
package app.transfer.flow

import io.calvinor.kotlintezos.TezosNodeClient

import app.injection.network.ErrorReporter
import app.security.pin.WalletRepository

interface OperationsDependencies {

    val feeSource: WalletRepository
    val protocolClient: TezosNodeClient
    val emitter: ErrorReporter
}
