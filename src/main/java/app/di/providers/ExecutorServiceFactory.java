/*
 * Builds an ApiClient for the indexer at getBcdUrl(). It takes network endpoints from saved
 * preferences, falling back to defaults chosen by the sandbox flag, then pairs an IndexterClient
 * with a new cached thread pool. ProvidersFactory and TezosProtocolFactory repeat the same
 * endpoint lookup but read different URLs from it.
 */
package app.di.providers;

import app.storage.prefs.AppPreferences;
import io.calvinor.smartwallet.data.model.NetworkProviders;
import io.calvinor.kotlintezos.ApiClient;
import io.calvinor.kotlintezos.ClientWrapper;
import io.calvinor.kotlintezos.network.IndexterClient;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Provider;

public final class ExecutorServiceFactory implements Provider {
    public final NetworkModule moduleInstance;
    public final Provider<ClientWrapper<okhttp3.OkHttpClient>> clientWrapperProvider;
    public final Provider<AppPreferences> appPreferencesProvider;
    public final Provider<Boolean> sandboxProvider;

    public ExecutorServiceFactory(NetworkModule networkModule, Provider<ClientWrapper<okhttp3.OkHttpClient>> clientWrapperProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Boolean> sandboxProvider) {
        this.moduleInstance = networkModule;
        this.clientWrapperProvider = clientWrapperProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.sandboxProvider = sandboxProvider;
    }

    @Override
    public Object get() {
        ClientWrapper<okhttp3.OkHttpClient> clientWrapper = this.clientWrapperProvider.get();
        AppPreferences appPreferences = this.appPreferencesProvider.get();
        boolean booleanValue = this.sandboxProvider.get().booleanValue();
        NetworkProviders networkProviders = appPreferences.getNetworkProviders();
        // Null means no endpoints were stored, and NetworkProviders(sandbox) then supplies the
        // defaults. The sandbox provider is asked even when its value goes unused.
        if (networkProviders == null) {
            networkProviders = new NetworkProviders(booleanValue);
        }
        // A new cached pool is made on each get(), so each ApiClient gets its own threads.
        ExecutorService newCachedThreadPool = Executors.newCachedThreadPool();
        IndexterClient indexterClient = new IndexterClient(networkProviders.getBcdUrl(), java.util.Collections.emptyList(), clientWrapper);
        return new ApiClient(indexterClient, newCachedThreadPool);
    }
}
