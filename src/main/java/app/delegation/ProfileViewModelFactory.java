/*
 * Builds an ExchangeOperationsUseCase on every get() from six injected providers: error reporting,
 * user preferences, wallet storage, the Tezos node client, analytics and a SwapQuoter. Nothing is
 * resolved at construction; each dependency is fetched only when get() runs.
 */
package app.delegation;

import app.injection.network.ErrorReporter;
import app.security.pin.WalletRepository;
import app.storage.prefs.UserPreferences;
import e.a.a.b.a.analytics.AnalyticsTracker;
import io.calvinor.kotlintezos.TezosNodeClient;

import javax.inject.Provider;

public final class ProfileViewModelFactory implements Provider {
    public final Provider<ErrorReporter> errorReporterProvider;
    public final Provider<UserPreferences> userPreferencesProvider;
    public final Provider<WalletRepository> walletRepositoryProvider;
    public final Provider<TezosNodeClient> tezosNodeClientProvider;
    public final Provider<AnalyticsTracker> analyticsTrackerProvider;
    public final Provider<SwapQuoter> swapQuoterProvider;

    public ProfileViewModelFactory(Provider<ErrorReporter> errorReporterProvider, Provider<UserPreferences> userPreferencesProvider, Provider<WalletRepository> walletRepositoryProvider, Provider<TezosNodeClient> tezosNodeClientProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<SwapQuoter> swapQuoterProvider) {
        this.errorReporterProvider = errorReporterProvider;
        this.userPreferencesProvider = userPreferencesProvider;
        this.walletRepositoryProvider = walletRepositoryProvider;
        this.tezosNodeClientProvider = tezosNodeClientProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.swapQuoterProvider = swapQuoterProvider;
    }

    @Override
    public Object get() {
        // The six arguments are passed by position, so they must stay in the order
        // ExchangeOperationsUseCase's constructor declares. Java evaluates them left to right, so
        // a provider that throws stops the later providers from being asked.
        return new ExchangeOperationsUseCase(this.errorReporterProvider.get(), this.userPreferencesProvider.get(), this.walletRepositoryProvider.get(), this.tezosNodeClientProvider.get(), this.analyticsTrackerProvider.get(), this.swapQuoterProvider.get());
    }
}
