/*
 * Builds an OperationsManager on each get() from six providers, one of which supplies the token
 * list as a List<Token>. Every call asks each provider anew, so the manager receives whatever
 * instances those providers hand out at that time.
 */
package app.delegation;

import app.injection.network.ErrorReporter;
import app.model.Token;
import app.security.pin.WalletRepository;
import app.storage.prefs.UserPreferences;
import e.a.a.b.a.analytics.AnalyticsTracker;
import io.calvinor.kotlintezos.TezosNodeClient;

import java.util.List;

import javax.inject.Provider;

public final class TransactionRepositoryFactory implements Provider {
    public final Provider<ErrorReporter> errorReporterProvider;
    public final Provider<WalletRepository> walletRepositoryProvider;
    public final Provider<TezosNodeClient> tezosNodeClientProvider;
    public final Provider<UserPreferences> userPreferencesProvider;
    public final Provider<List<Token>> tokensProvider;
    public final Provider<AnalyticsTracker> analyticsTrackerProvider;

    public TransactionRepositoryFactory(Provider<ErrorReporter> errorReporterProvider, Provider<WalletRepository> walletRepositoryProvider, Provider<TezosNodeClient> tezosNodeClientProvider, Provider<UserPreferences> userPreferencesProvider, Provider<List<Token>> tokensProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
        this.errorReporterProvider = errorReporterProvider;
        this.walletRepositoryProvider = walletRepositoryProvider;
        this.tezosNodeClientProvider = tezosNodeClientProvider;
        this.userPreferencesProvider = userPreferencesProvider;
        this.tokensProvider = tokensProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @Override
    public Object get() {
        // Arguments go by position in the order error reporter, wallet repository, node client,
        // preferences, tokens, analytics, which is not the order ProfileViewModelFactory uses.
        // They are evaluated left to right, so a throwing provider leaves the later ones uncalled.
        return new OperationsManager(this.errorReporterProvider.get(), this.walletRepositoryProvider.get(), this.tezosNodeClientProvider.get(), this.userPreferencesProvider.get(), this.tokensProvider.get(), this.analyticsTrackerProvider.get());
    }
}
