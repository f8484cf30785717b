package app.injection.account;

import app.injection.wallet.TimestampGate;
import app.drarera.api.DrareRaRequest;
import app.storage.prefs.UserPreferences;

import javax.inject.Provider;

/**
 * Builds a new DrareRaRepository on every get(). Each of the three dependencies is fetched from
 * its provider at that moment, in the constructor's argument order.
 */
public final class AccountRepositoryFactory implements Provider {
    public final Provider<DrareRaRequest> drareRaRequestProvider;
    public final Provider<TimestampGate> timestampGateProvider;
    public final Provider<UserPreferences> userPreferencesProvider;

    public AccountRepositoryFactory(Provider<DrareRaRequest> drareRaRequestProvider, Provider<TimestampGate> timestampGateProvider, Provider<UserPreferences> userPreferencesProvider) {
        this.drareRaRequestProvider = drareRaRequestProvider;
        this.timestampGateProvider = timestampGateProvider;
        this.userPreferencesProvider = userPreferencesProvider;
    }

    @Override
    public Object get() {
        return new DrareRaRepository(this.drareRaRequestProvider.get(), this.timestampGateProvider.get(), this.userPreferencesProvider.get());
    }
}
