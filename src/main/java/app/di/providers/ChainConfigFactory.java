/*
 * Supplies TezosChain.FLORENCE whatever NetworkModule it holds. It throws NullPointerException if
 * that constant is null, so a null never enters the injection graph.
 */
package app.di.providers;

import io.calvinor.kotlintezos.network.TezosChain;

import javax.inject.Provider;

public final class ChainConfigFactory implements Provider {
    public final NetworkModule moduleInstance;

    public ChainConfigFactory(NetworkModule networkModule) {
        this.moduleInstance = networkModule;
    }

    @Override
    public Object get() {
        Object obj = TezosChain.FLORENCE;
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
