/*
 * Creates a TezosClientFactory from the node and verifier-node URLs of the stored
 * NetworkProviders, or of sandbox-based defaults when none are stored, and shares the provided
 * OkHttp client wrapper. ClientWrapperFactory consumes a TezosClientFactory to build a
 * TezosNodeClient.
 */
package app.di.providers;

import app.di.tezos.TezosClientFactory;
import app.storage.prefs.AppPreferences;
import io.calvinor.smartwallet.data.model.NetworkProviders;
import io.calvinor.kotlintezos.ClientWrapper;

import javax.inject.Provider;

public final class ProvidersFactory implements Provider {
    public final NetworkModule moduleInstance;
    public final Provider<ClientWrapper<okhttp3.OkHttpClient>> clientWrapperProvider;
    public final Provider<AppPreferences> appPreferencesProvider;
    public final Provider<Boolean> sandboxProvider;

    public ProvidersFactory(NetworkModule networkModule, Provider<ClientWrapper<okhttp3.OkHttpClient>> clientWrapperProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Boolean> sandboxProvider) {
        this.moduleInstance = networkModule;
        this.clientWrapperProvider = clientWrapperProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.sandboxProvider = sandboxProvider;
    }

    @Override
    public Object get() {
        ClientWrapper<okhttp3.OkHttpClient> clientWrapper = this.clientWrapperProvider.get();
        AppPreferences appPreferences = this.appPreferencesProvider.get();
        // All three providers are queried before the null check, so the sandbox value is fetched
        // even when stored endpoints make it moot.
        boolean booleanValue = this.sandboxProvider.get().booleanValue();
        NetworkProviders networkProviders = appPreferences.getNetworkProviders();
        if (networkProviders == null) {
            networkProviders = new NetworkProviders(booleanValue);
        }
        // Both URLs come from the same NetworkProviders object, so the node and the verifier
        // belong to one endpoint set.
        return new TezosClientFactory(networkProviders.getNodeUrl(), networkProviders.getVerifierNodeUrl(), clientWrapper);
    }
}
