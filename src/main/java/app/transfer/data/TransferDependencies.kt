package app.transfer.data

import app.di.singletons.WalletList
import app.injection.network.ErrorReporter
import app.storage.prefs.UserPreferences
import e.a.b.d0

/**
 * Shared by the fetcher and the parser; localSource holds both the cached list and its timestamp.
 */
class TransferDependencies(
        val emitter: ErrorReporter,
        val userPreferences: UserPreferences,
        val tzKtClient: d0,
        val localSource: WalletList,
        val mapUseCase: OperationMapper
)
