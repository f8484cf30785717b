/*
 * Builds a TezosRepository on each get() call: it takes the IndexterClient held by the injected
 * TezosClientFactory, wraps it in a TezosDataSource and passes that source to the repository. A
 * new cached thread pool is created per call.
 */
package app.di.providers;

import app.di.tezos.TezosClientFactory;
import io.calvinor.kotlintezos.network.IndexterClient;
import io.calvinor.kotlintezos.repository.TezosRepository;
import io.calvinor.kotlintezos.repository.TezosDataSource;

import javax.inject.Provider;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutorFactory implements Provider {
    public final NetworkModule module;
    public final Provider<TezosClientFactory> factoryProvider;

    public TaskExecutorFactory(NetworkModule networkModule0, Provider<TezosClientFactory> tezosClientFactoryProvider) {
        module = networkModule0;
        factoryProvider = tezosClientFactoryProvider;
    }

    @Override
    public Object get() {
        NetworkModule networkModule0 = module;
        TezosClientFactory tezosClientFactory = factoryProvider.get();

        // The module is only checked for null; no value from it is used.
        Objects.requireNonNull(networkModule0);
        ExecutorService executorService = Executors.newCachedThreadPool();
        // The client comes from the factory's field, so every repository built here uses whatever
        // client that factory holds.
        IndexterClient indexterClient = tezosClientFactory.indexterClient;

        // data source and repository share the same executor
        TezosDataSource repository = new TezosDataSource(indexterClient, executorService);
        return new TezosRepository(repository, executorService);
    }
}
