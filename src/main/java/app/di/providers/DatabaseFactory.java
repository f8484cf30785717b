/*
 * Exposes the AppModule's sandbox flag as an injectable value, reading the field on each get().
 */
package app.di.providers;

import javax.inject.Provider;

public final class DatabaseFactory implements Provider {
    public final AppModule appModule;

    public DatabaseFactory(AppModule appModule) {
        this.appModule = appModule;
    }

    @Override
    public Object get() {
        return this.appModule.sandbox;
    }
}
