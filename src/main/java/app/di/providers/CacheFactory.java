/*
 * Builds a RemoteDataSource per get() from the AppModule's HTTP client and rates URL, both read at
 * call time rather than at construction.
 */
package app.di.providers;

import app.di.viewmodel.RemoteDataSource;

import javax.inject.Provider;

public final class CacheFactory implements Provider {
    public final AppModule appModule;

    public CacheFactory(AppModule appModule) {
        this.appModule = appModule;
    }

    @Override
    public Object get() {
        return new RemoteDataSource(this.appModule.client, this.appModule.ratesUrl);
    }
}
