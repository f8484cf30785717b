/*
 * Creates an OkHttpClientProvider from the module's verbose flag plus a connection interceptor and
 * an error-response interceptor taken from the injected providers. Each get() call builds a new
 * instance and asks both providers again.
 */
package app.di.providers;

import app.injection.interceptor.ErrorResponseInterceptor;
import app.injection.interceptor.OkHttpClientProvider;
import io.calvinor.smartwallet.data.core.api.ConnectionInterceptor;

import javax.inject.Provider;

import java.util.Objects;

public final class ErrorHandlingClientFactory implements Provider {
    public final NetworkModule module;
    public final Provider<ConnectionInterceptor> interceptorProvider;
    public final Provider<ErrorResponseInterceptor> operationErrorInterceptorProvider;

    public ErrorHandlingClientFactory(NetworkModule networkModule0, Provider<ConnectionInterceptor> interceptorProvider0,
                                      Provider<ErrorResponseInterceptor> operationErrorInterceptorProvider0) {
        module = networkModule0;
        interceptorProvider = interceptorProvider0;
        operationErrorInterceptorProvider = operationErrorInterceptorProvider0;
    }

    @Override
    public Object get() {
        NetworkModule networkModule0 = module;
        ConnectionInterceptor connectionInterceptor0 = interceptorProvider.get();
        ErrorResponseInterceptor errorResponseInterceptor0 = operationErrorInterceptorProvider.get();

        // Both interceptors are fetched before this check, so a null module fails only after those
        // provider calls have run.
        Objects.requireNonNull(networkModule0);
        // The verbose flag is read when get() runs, so each new instance takes the module's value
        // at that moment.
        return new OkHttpClientProvider(networkModule0.verbose, connectionInterceptor0, errorResponseInterceptor0);
    }
}
