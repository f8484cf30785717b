/*
 * Chooses the token list from the TokenRegistry singleton by the AppModule's sandbox flag, and
 * rejects a null result with NullPointerException.
 */
package app.di.providers;

import app.injection.network.TokenRegistry;

import javax.inject.Provider;

public final class ConfigListFactory implements Provider {
    public final AppModule appModule;

    public ConfigListFactory(AppModule appModule) {
        this.appModule = appModule;
    }

    @Override
    public Object get() {
        Object obj;
        // When sandbox is true, getDefaultTokens() is used; when it is false, getWrappedTokens()
        // is used. The flag is read on each call, not cached at construction.
        if (this.appModule.sandbox) {
            TokenRegistry tokenRegistry = TokenRegistry.INSTANCE;
            obj = TokenRegistry.INSTANCE.getDefaultTokens();
        } else {
            TokenRegistry tokenRegistry = TokenRegistry.INSTANCE;
            obj = TokenRegistry.INSTANCE.getWrappedTokens();
        }
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
