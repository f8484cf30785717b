/*
 * Provider that wraps the injected Context in a new BakerLocalSource on every get() call and
 * returns it typed as a ContextHolder.
 */
package app.di.device;

import android.content.Context;

import app.di.ContextHolder;

import javax.inject.Provider;

public final class ContextBoundFactory implements Provider {
    public final Provider<Context> contextProvider;

    public ContextBoundFactory(Provider<Context> contextProvider0) {
        contextProvider = contextProvider0;
    }

    @Override
    public Object get() {
        ContextHolder holder = new BakerLocalSource(contextProvider.get());
        return holder;
    }
}
