/*
 * Creates a TezosProtocol around an IndexterClient aimed at getTzktUrl() of the stored
 * NetworkProviders, falling back to sandbox-based defaults when preferences hold none. The lookup
 * matches ExecutorServiceFactory's, which differs only in reading getBcdUrl() and wrapping its
 * client in an ApiClient.
 */
package app.di.providers;

import app.storage.prefs.AppPreferences;
import io.calvinor.smartwallet.data.model.NetworkProviders;
import io.calvinor.kotlintezos.ClientWrapper;
import io.calvinor.kotlintezos.TezosProtocol;
import io.calvinor.kotlintezos.network.IndexterClient;

import javax.inject.Provider;

public final class TezosProtocolFactory implements Provider {
    public final NetworkModule moduleInstance;
    public final Provider<ClientWrapper<okhttp3.OkHttpClient>> clientWrapperProvider;
    public final Provider<AppPreferences> appPreferencesProvider;
    public final Provider<Boolean> sandboxProvider;

    public TezosProtocolFactory(NetworkModule networkModule, Provider<ClientWrapper<okhttp3.OkHttpClient>> clientWrapperProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Boolean> sandboxProvider) {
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
        // When no endpoints are saved, new NetworkProviders(sandbox) supplies the URL set; the
        // provided flag matters only on this path.
        NetworkProviders networkProviders = appPreferences.getNetworkProviders();
        if (networkProviders == null) {
            networkProviders = new NetworkProviders(booleanValue);
        }
        // The indexer client gets an empty list as its second argument, as in
        // ExecutorServiceFactory, along with the shared client wrapper.
        return new TezosProtocol(new IndexterClient(networkProviders.getTzktUrl(), java.util.Collections.emptyList(), clientWrapper), null, 2);
    }
}
