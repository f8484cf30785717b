/*
 * Groups the services that delegation steps share: error reporting, wallet storage, node client,
 * preferences, protocol and analytics. It satisfies OperationsDependencies by exposing the wallet
 * repository as fee source and the node client as protocol client.
 */
package app.delegation

import app.injection.network.ErrorReporter
import app.security.pin.WalletRepository
import app.storage.prefs.UserPreferences
import app.transfer.flow.OperationsDependencies
import e.a.a.b.a.analytics.AnalyticsTracker
import io.calvinor.kotlintezos.TezosNodeClient
import io.calvinor.kotlintezos.TezosProtocol

class DelegationManager(
    override val emitter: ErrorReporter,
    val walletLocalSource: WalletRepository,
    val tezosNodeClient: TezosNodeClient,
    val userPreferences: UserPreferences,
    val tezosProtocol: TezosProtocol,
    val analytics: AnalyticsTracker
) : OperationsDependencies {

    override val feeSource = walletLocalSource

    override val protocolClient = tezosNodeClient

    companion object {
        /**
         * SaveDelegateAddress stores the current delegate under this preferences key, and
         * ClearDelegateAddress removes it.
         */
        const val DELEGATE_ADDRESS = "user.delegate.address"
    }
}
