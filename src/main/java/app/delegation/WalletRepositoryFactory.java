/*
 * Builds a DelegationManager on each get() from six providers. Besides error reporting, wallet
 * storage, node client, preferences and analytics, it takes a TezosChain. All dependencies are
 * pulled from their providers at call time and never cached in this class.
 */
package app.delegation;

import app.injection.network.ErrorReporter;
import app.security.pin.WalletRepository;
import app.storage.prefs.UserPreferences;
import e.a.a.b.a.analytics.AnalyticsTracker;
import io.calvinor.kotlintezos.TezosNodeClient;
import io.calvinor.kotlintezos.network.TezosChain;

import javax.inject.Provider;

public final class WalletRepositoryFactory implements Provider {
    public final Provider<ErrorReporter> errorReporterProvider;
    public final Provider<WalletRepository> walletRepositoryProvider;
    public final Provider<TezosNodeClient> tezosNodeClientProvider;
    public final Provider<UserPreferences> userPreferencesProvider;
    /**
     * The chain is the fifth constructor argument. It is the one dependency not shared with
     * TransactionRepositoryFactory, which passes a token list in that slot.
     */
    public final Provider<TezosChain> tezosChainProvider;
    public final Provider<AnalyticsTracker> analyticsTrackerProvider;

    public WalletRepositoryFactory(Provider<ErrorReporter> errorReporterProvider, Provider<WalletRepository> walletRepositoryProvider, Provider<TezosNodeClient> tezosNodeClientProvider, Provider<UserPreferences> userPreferencesProvider, Provider<TezosChain> tezosChainProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
        this.errorReporterProvider = errorReporterProvider;
        this.walletRepositoryProvider = walletRepositoryProvider;
        this.tezosNodeClientProvider = tezosNodeClientProvider;
        this.userPreferencesProvider = userPreferencesProvider;
        this.tezosChainProvider = tezosChainProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @Override
    public Object get() {
        // Each get() yields a new DelegationManager, so callers that need one shared instance must
        // rely on scoping outside this class.
        return new DelegationManager(this.errorReporterProvider.get(), this.walletRepositoryProvider.get(), this.tezosNodeClientProvider.get(), this.userPreferencesProvider.get(), this.tezosChainProvider.get(), this.analyticsTrackerProvider.get());
    }
}
