package app.migration

import app.injection.wallet.CreateWalletUseCase
import app.storage.prefs.UserPreferences
import app.util.viewmodel.BaseViewModel
import app.wallet.migration.MigrationDependencies
import e.a.a.b.a.analytics.AnalyticsTracker
import e.a.a.b.a.analytics.MessageEvent

/**
 * Consumers call finish() on this after every balance check or error.
 */
class MigrationViewModel(
    val createWalletUseCase: CreateWalletUseCase,
    private val balanceUseCase: MigrationDependencies,
    private val userPreferences: UserPreferences,
    val sendAnalyticUseCase: AnalyticsTracker
) : BaseViewModel() {

    /**
     * Tracks an event in the Analytics service
     * @param event [MessageEvent] to track
     */
    fun trackEvent(event: MessageEvent) {
        // Forwards the event unchanged, with no filtering here.
        sendAnalyticUseCase.trackMessage(event)
    }
}
