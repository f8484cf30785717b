/*
 * Stateless provider, shared through Holder.INSTANCE, whose get() returns a new WalletList on
 * every call.
 */
package app.di.singletons;

import javax.inject.Provider;

public final class SingletonProviderFactory implements Provider {

    public static final class Holder {
        public static final SingletonProviderFactory INSTANCE = new SingletonProviderFactory();
    }

    @Override
    public Object get() {
        return new WalletList();
    }
}
