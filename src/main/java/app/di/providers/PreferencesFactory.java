/*
 * Gives a new AppPreferences per get() over the provider's WeakReference<Context>.
 * ExecutorServiceFactory, ProvidersFactory and TezosProtocolFactory read saved network endpoints
 * from this type.
 */
package app.di.providers;

import android.content.Context;

import app.storage.prefs.AppPreferences;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class PreferencesFactory implements Provider {
    public final ContextModule moduleInstance;
    public final Provider<WeakReference<Context>> contextProvider;

    public PreferencesFactory(ContextModule contextModule, Provider<WeakReference<Context>> contextProvider) {
        this.moduleInstance = contextModule;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        // The cast only restores the generic type of the provided reference.
        WeakReference weakReference = (WeakReference) this.contextProvider.get();
        return new AppPreferences(weakReference);
    }
}
