/*
 * Wraps the provided WalletRepository in a new WalletStorage on every get(). In this code,
 * WalletStoreFactory is where WalletRepository instances are built.
 */
package app.injection.wallet;

import app.security.pin.WalletRepository;

import javax.inject.Provider;

public final class UserSessionFactory implements Provider {
    public final Provider<WalletRepository> walletRepositoryProvider;

    public UserSessionFactory(Provider<WalletRepository> walletRepositoryProvider) {
        this.walletRepositoryProvider = walletRepositoryProvider;
    }

    @Override
    public Object get() {
        return new WalletStorage(this.walletRepositoryProvider.get());
    }
}
