/*
 * Creates a ConnectionInterceptor per get() and passes it the weak Context reference from the
 * provider as is, without dereferencing it here.
 */
package app.injection.interceptor;

import android.content.Context;

import io.calvinor.smartwallet.data.core.api.ConnectionInterceptor;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class ConnectionInterceptorFactory implements Provider {
    public final Provider<WeakReference<Context>> contextProvider;

    public ConnectionInterceptorFactory(Provider<WeakReference<Context>> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return new ConnectionInterceptor(this.contextProvider.get());
    }
}
