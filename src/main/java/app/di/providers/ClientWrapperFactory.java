/*
 * Assembles a TezosNodeClient from a TezosClientFactory obtained on each get(). That factory's
 * primary and secondary clients and its executor service become the node client's three
 * constructor arguments.
 */
package app.di.providers;

import app.di.tezos.TezosClientFactory;
import io.calvinor.kotlintezos.TezosNodeClient;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class ClientWrapperFactory implements Provider {
    public final NetworkModule moduleInstance;
    public final Provider<TezosClientFactory> tezosClientFactoryProvider;

    public ClientWrapperFactory(NetworkModule networkModule, Provider<TezosClientFactory> tezosClientFactoryProvider) {
        this.moduleInstance = networkModule;
        this.tezosClientFactoryProvider = tezosClientFactoryProvider;
    }

    @Override
    public Object get() {
        TezosClientFactory tezosClientFactory = this.tezosClientFactoryProvider.get();
        // All three values come from the same TezosClientFactory instance fetched just above, so
        // the clients and the executor always belong together.
        ExecutorService executorService = tezosClientFactory.executorService;
        return new TezosNodeClient(tezosClientFactory.primaryClient, tezosClientFactory.secondaryClient, executorService);
    }
}
