/*
 * Supplies the address collection from the KnownAddresses singleton, ignoring the AppModule it
 * holds. It throws NullPointerException rather than inject a null.
 */
package app.di.providers;

import app.injection.network.KnownAddresses;

import javax.inject.Provider;

public final class ProviderNamesFactory implements Provider {
    public final AppModule appModule;

    public ProviderNamesFactory(AppModule appModule) {
        this.appModule = appModule;
    }

    @Override
    public Object get() {
        KnownAddresses knownAddresses = KnownAddresses.INSTANCE;
        // getAddresses() is called on each get(), so the result reflects the singleton at that
        // moment.
        Object obj = KnownAddresses.INSTANCE.getAddresses();
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
