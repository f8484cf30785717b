/*
 * Holds the collaborators that the TzKt fetch and parse steps share, including the WalletList
 * cache whose timestamp drives incremental fetching.
 */
package app.transfer.data

import io.calvinor.kotlintezos.TzKtClient

import app.di.singletons.WalletList
import app.injection.network.ErrorReporter
import app.storage.prefs.UserPreferences

class TransferDependencies(
        val emitter: ErrorReporter,
        val userPreferences: UserPreferences,
        val tzKtClient: TzKtClient,
        val localSource: WalletList,
        val mapUseCase: OperationMapper
)
