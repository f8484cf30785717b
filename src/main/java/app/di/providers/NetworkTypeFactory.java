/*
 * Picks the Tezos network from the NetworkModule's mainnetEnabled value. It returns MAINNET when
 * ViewExtensionsKt.isTrue accepts that value and FLORENCENET otherwise, and rejects a null
 * constant with NullPointerException.
 */
package app.di.providers;

import app.util.ViewExtensionsKt;
import io.calvinor.kotlintezos.network.TezosNetwork;
import app.util.ViewExtensionsKt;

import javax.inject.Provider;

public final class NetworkTypeFactory implements Provider {
    public final NetworkModule moduleInstance;

    public NetworkTypeFactory(NetworkModule networkModule) {
        this.moduleInstance = networkModule;
    }

    @Override
    public Object get() {
        Object obj;
        // The field is consulted on each get(), not once at construction.
        if (ViewExtensionsKt.isTrue(this.moduleInstance.mainnetEnabled)) {
            obj = TezosNetwork.MAINNET;
        } else {
            obj = TezosNetwork.FLORENCENET;
        }
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
