/*
 * Returns a new ErrorResponseInterceptor on each get(). InstanceHolder keeps one shared
 * InterceptorFactory, which has no fields.
 */
package app.injection.interceptor;

import javax.inject.Provider;

public final class InterceptorFactory implements Provider {

    public static final class InstanceHolder {
        public static final InterceptorFactory INSTANCE = new InterceptorFactory();
    }

    @Override
    public Object get() {
        return new ErrorResponseInterceptor();
    }
}
