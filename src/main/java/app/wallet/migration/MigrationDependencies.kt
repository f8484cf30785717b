/*
 * Holds the error reporter, node client and wallet repository; the balance source reads the first
 * two.
 */
package app.wallet.migration

import app.injection.network.ErrorReporter
import app.security.pin.WalletRepository
import io.calvinor.kotlintezos.TezosNodeClient

class MigrationDependencies(
    val emitter: ErrorReporter,
    val tezosNodeClient: TezosNodeClient,
    val walletLocalSource: WalletRepository
)
