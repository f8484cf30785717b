/*
 * Stateless provider, shared through Holder.INSTANCE, that returns a new TokenBalanceCache from
 * each get() call.
 */
package app.di.helpers;

import javax.inject.Provider;

public final class HelperProviderFactory implements Provider {
    public static final class Holder {
        public static final HelperProviderFactory INSTANCE = new HelperProviderFactory();
    }

    @Override
    public Object get() {
        return new TokenBalanceCache();
    }
}
