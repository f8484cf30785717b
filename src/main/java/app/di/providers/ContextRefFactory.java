/*
 * Wraps the Context from the provider in a new WeakReference on every get(). Consumers built from
 * it can then refer to the Context without keeping it from garbage collection.
 */
package app.di.providers;

import android.content.Context;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class ContextRefFactory implements Provider {
    public final ContextModule moduleInstance;
    public final Provider<Context> contextProvider;

    public ContextRefFactory(ContextModule contextModule, Provider<Context> contextProvider) {
        this.moduleInstance = contextModule;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        WeakReference weakReference = new WeakReference(this.contextProvider.get());
        return weakReference;
    }
}
