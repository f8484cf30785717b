/*
 * Builds a CreateWalletDeps on each get() from a WalletRepository and a CreateWalletUseCase. Each
 * is fetched from its provider at call time, and the repository is fetched first because arguments
 * are evaluated left to right.
 */
package app.injection.wallet;

import app.security.pin.WalletRepository;

import javax.inject.Provider;

public final class WalletSessionFactory implements Provider {
    public final Provider<WalletRepository> walletRepositoryProvider;
    public final Provider<CreateWalletUseCase> createWalletUseCaseProvider;

    public WalletSessionFactory(Provider<WalletRepository> walletRepositoryProvider, Provider<CreateWalletUseCase> createWalletUseCaseProvider) {
        this.walletRepositoryProvider = walletRepositoryProvider;
        this.createWalletUseCaseProvider = createWalletUseCaseProvider;
    }

    @Override
    public Object get() {
        return new CreateWalletDeps(this.walletRepositoryProvider.get(), this.createWalletUseCaseProvider.get());
    }
}
