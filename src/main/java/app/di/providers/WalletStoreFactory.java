/*
 * Builds a WalletRepository on each get() from a new SecurePreferences and a new UserPreferences.
 * Both wrap the same WeakReference<Context>, fetched once from the provider.
 */
package app.di.providers;

import android.content.Context;

import app.security.pin.WalletRepository;
import app.storage.prefs.SecurePreferences;
import app.storage.prefs.UserPreferences;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class WalletStoreFactory implements Provider {
    public final ContextModule moduleInstance;
    public final Provider<WeakReference<Context>> contextProvider;

    public WalletStoreFactory(ContextModule contextModule, Provider<WeakReference<Context>> contextProvider) {
        this.moduleInstance = contextModule;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        // Fetching the reference once keeps both stores on a single Context reference rather than
        // on two separate provider results.
        WeakReference<Context> weakReference = this.contextProvider.get();
        return new WalletRepository(new SecurePreferences(weakReference), new UserPreferences(weakReference));
    }
}
