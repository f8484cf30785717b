/*
 * Returns a new PinHasher on each get(), backed by a fresh SecurePreferences over the provider's
 * weak Context reference. The ContextModule field is kept but is not used by get().
 */
package app.di.providers;

import android.content.Context;

import app.security.pin.PinHasher;
import app.storage.prefs.SecurePreferences;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class AppPreferencesFactory implements Provider {
    public final ContextModule moduleInstance;
    public final Provider<WeakReference<Context>> contextProvider;

    public AppPreferencesFactory(ContextModule contextModule, Provider<WeakReference<Context>> contextProvider) {
        this.moduleInstance = contextModule;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        WeakReference<Context> weakReference = this.contextProvider.get();
        // This SecurePreferences is created here for this PinHasher alone. WalletStoreFactory
        // builds its own separate instance.
        return new PinHasher(new SecurePreferences(weakReference));
    }
}
