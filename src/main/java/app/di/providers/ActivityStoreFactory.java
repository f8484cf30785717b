/*
 * Produces a new PermissionPreferences per get() and hands it the WeakReference<Context> from the
 * injected provider. The stored ContextModule is never read by get().
 */
package app.di.providers;

import android.content.Context;

import app.storage.prefs.PermissionPreferences;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class ActivityStoreFactory implements Provider {
    public final ContextModule moduleInstance;
    public final Provider<WeakReference<Context>> contextProvider;

    public ActivityStoreFactory(ContextModule contextModule, Provider<WeakReference<Context>> contextProvider) {
        this.moduleInstance = contextModule;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        // The raw cast only restores the element type. No strong reference to the Context is taken
        // here.
        WeakReference weakReference = (WeakReference) this.contextProvider.get();
        return new PermissionPreferences(weakReference);
    }
}
