/*
 * Holds the wallet-creation, balance, preference and analytics dependencies for the migration
 * flow. Its balance check is one Rx chain whose two consumers each call finish when they are done.
 */
package app.migration

import app.error.AppError
import app.error.ErrorType
import app.injection.wallet.CreateWalletUseCase
import app.storage.prefs.UserPreferences
import app.util.addTo
import app.util.applySchedulers
import app.util.viewmodel.BaseViewModel
import app.wallet.migration.BalanceMigrationSource
import app.wallet.migration.MigrationDependencies
import e.a.a.b.a.analytics.AnalyticsTracker
import e.a.a.b.a.analytics.MessageEvent
import io.calvinor.kotlintezos.model.Mutez
import io.reactivex.rxjava3.core.Single

class MigrationViewModel(
    val createWalletUseCase: CreateWalletUseCase,
    private val balanceUseCase: MigrationDependencies,
    val userPreferences: UserPreferences,
    val sendAnalyticUseCase: AnalyticsTracker
) : BaseViewModel() {

    /**
     * Tracks an event in the Analytics service
     * @param event [MessageEvent] to track
     */
    fun trackEvent(event: MessageEvent) {
        sendAnalyticUseCase.trackMessage(event)
    }

    /**
     * Fetches the new wallet's balance and runs one of the callbacks; an error counts as empty.
     */
    fun checkBalance(onPositiveBalance: () -> Unit, onEmptyBalance: () -> Unit) {
        // A missing new wallet becomes an AppError, which skips the balance source and reaches
        // ErrorConsumer, so the empty-balance callback runs.
        Single.fromCallable { balanceUseCase.walletLocalSource.getNewWallet() ?: throw AppError(ErrorType.NO_WALLET) }
            .flatMap { Single.create(BalanceMigrationSource(it, balanceUseCase)) }
            .applySchedulers()
            .subscribe(BalanceCheckConsumer<Mutez>(this, onPositiveBalance, onEmptyBalance),
                ErrorConsumer<Throwable>(this, onEmptyBalance))
            .addTo(disposables)
    }

    /**
     * Called by both consumers after their callback; it clears the whole disposables container,
     * this check's subscription included.
     */
    fun finish() = disposables.clear()
}
