/*
 * Builds an AnalyticsDelegate per get() from three inputs: the weak Context reference, the sandbox
 * flag from its provider, and the AppModule's analyticsTracker field.
 */
package app.di.providers;

import android.content.Context;

import app.analytics.AnalyticsDelegate;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class DatabaseClientFactory implements Provider {
    public final AppModule appModule;
    public final Provider<WeakReference<Context>> contextProvider;
    public final Provider<Boolean> sandboxProvider;

    public DatabaseClientFactory(AppModule appModule, Provider<WeakReference<Context>> contextProvider, Provider<Boolean> sandboxProvider) {
        this.appModule = appModule;
        this.contextProvider = contextProvider;
        this.sandboxProvider = sandboxProvider;
    }

    @Override
    public Object get() {
        AppModule appModule = this.appModule;
        WeakReference<Context> weakReference = this.contextProvider.get();
        // Unboxing the provided Boolean throws NullPointerException if the provider yields null.
        // The primitive value then goes to AnalyticsDelegate as the second argument.
        boolean booleanValue = this.sandboxProvider.get().booleanValue();
        return new AnalyticsDelegate(weakReference, booleanValue, appModule.analyticsTracker);
    }
}
