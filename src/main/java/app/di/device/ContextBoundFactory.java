package app.di.device;

import android.content.Context;

import app.storage.prefs.AndroidContextHolder;

import javax.inject.Provider;

/**
 * Returns a new BakerLocalSource for each get().
 */
public final class ContextBoundFactory implements Provider {
    public final Provider<Context> contextProvider;

    public ContextBoundFactory(Provider<Context> contextProvider0) {
        contextProvider = contextProvider0;
    }

    @Override
    public Object get() {
        AndroidContextHolder holder = new BakerLocalSource();
        // The context is set after construction, so it is still unset while the constructor runs.
        holder.context = contextProvider.get();
        return holder;
    }
}
