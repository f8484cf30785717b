/*
 * Creates a new UserPreferences per get() over the provider's WeakReference<Context>.
 * WalletStoreFactory builds its own UserPreferences directly, so the two are separate objects.
 */
package app.di.providers;

import android.content.Context;

import app.storage.prefs.UserPreferences;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class UserPreferencesFactory implements Provider {
    public final ContextModule moduleInstance;
    public final Provider<WeakReference<Context>> contextProvider;

    public UserPreferencesFactory(ContextModule contextModule, Provider<WeakReference<Context>> contextProvider) {
        this.moduleInstance = contextModule;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        // The raw cast just restores the element type of the provided reference.
        WeakReference weakReference = (WeakReference) this.contextProvider.get();
        return new UserPreferences(weakReference);
    }
}
