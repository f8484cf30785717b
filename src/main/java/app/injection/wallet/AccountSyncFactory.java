/*
 * Builds a CreateWalletUseCase on each get() from four providers: the wallet repository, a
 * LocalDataCleaner, user preferences and an Integer provider. All are fetched at call time, in
 * constructor order.
 */
package app.injection.wallet;

import app.transfer.flow.LocalDataCleaner;
import app.security.pin.WalletRepository;
import app.storage.prefs.UserPreferences;

import javax.inject.Provider;

public final class AccountSyncFactory implements Provider {
    public final Provider<WalletRepository> walletRepositoryProvider;
    public final Provider<LocalDataCleaner> localDataCleanerProvider;
    public final Provider<UserPreferences> userPreferencesProvider;
    public final Provider<Integer> integerProvider;

    public AccountSyncFactory(Provider<WalletRepository> walletRepositoryProvider, Provider<LocalDataCleaner> localDataCleanerProvider, Provider<UserPreferences> userPreferencesProvider, Provider<Integer> integerProvider) {
        this.walletRepositoryProvider = walletRepositoryProvider;
        this.localDataCleanerProvider = localDataCleanerProvider;
        this.userPreferencesProvider = userPreferencesProvider;
        this.integerProvider = integerProvider;
    }

    @Override
    public Object get() {
        // The provided Integer is unboxed with intValue(), which throws NullPointerException if
        // that provider returns null. Only the primitive value reaches the use case, as its last
        // argument.
        return new CreateWalletUseCase(this.walletRepositoryProvider.get(), this.localDataCleanerProvider.get(), this.userPreferencesProvider.get(), this.integerProvider.get().intValue());
    }
}
