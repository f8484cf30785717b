/*
 * Holds the injected DrareRaConfig, repository and analytics tracker so the buy screen reads them
 * from one activity-scoped view model.
 */
package app.buy

import e.a.a.b.a.analytics.AnalyticsTracker
import app.injection.account.DrareRaConfig
import app.injection.account.DrareRaRepository
import app.util.viewmodel.BaseViewModel
import javax.inject.Inject

class BuyViewModel @Inject constructor(
    val delegate: DrareRaConfig,
    val repository: DrareRaRepository,
    @JvmField val analyticsUseCase: AnalyticsTracker
) : BaseViewModel()
