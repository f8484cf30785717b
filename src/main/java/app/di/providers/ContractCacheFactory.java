/*
 * Returns a new DelegateStream, built with no arguments, on every get(). The AppModule it stores
 * plays no part in the result.
 */
package app.di.providers;

import app.delegate2.DelegateStream;

import javax.inject.Provider;

public final class ContractCacheFactory implements Provider {
    public final AppModule appModule;

    public ContractCacheFactory(AppModule appModule) {
        this.appModule = appModule;
    }

    @Override
    public Object get() {
        return new DelegateStream();
    }
}
