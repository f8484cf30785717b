/*
 * Builds a map from token contract address to DexterExchange for the injected list of supported
 * tokens. Each get() call creates its own IndexterClient from the module's indexterUrl and the
 * injected client wrapper, plus a new cached thread pool, and wraps both in one DexterTokenSource.
 * That source, the node client and the network are then shared by every exchange in the returned
 * map.
 */
package app.di.providers;

import app.model.Token;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import okhttp3.OkHttpClient;
import io.calvinor.kotlintezos.ClientWrapper;
import io.calvinor.kotlintezos.TezosNodeClient;
import io.calvinor.kotlintezos.dexter.DexterExchange;
import io.calvinor.kotlintezos.dexter.DexterTokenSource;
import io.calvinor.kotlintezos.network.IndexterClient;
import io.calvinor.kotlintezos.network.TezosNetwork;

import javax.inject.Provider;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DexterExchangeMapFactory implements Provider {
    public final NetworkModule module;
    public final Provider<TezosNodeClient> nodeClientProvider;
    public final Provider<List<Token>> supportedTokensProvider;
    public final Provider<TezosNetwork> tezosNetworkProvider;
    public final Provider<ClientWrapper<OkHttpClient>> clientWrapperProvider;

    public DexterExchangeMapFactory(NetworkModule networkModule0, Provider<TezosNodeClient> nodeClientProvider0,
            Provider<List<Token>> supportedTokensProvider0, Provider<TezosNetwork> tezosNetworkProvider0,
            Provider<ClientWrapper<OkHttpClient>> clientWrapperProvider0) {
        module = networkModule0;
        nodeClientProvider = nodeClientProvider0;
        supportedTokensProvider = supportedTokensProvider0;
        tezosNetworkProvider = tezosNetworkProvider0;
        clientWrapperProvider = clientWrapperProvider0;
    }

    @Override
    public Object get() {
        NetworkModule networkModule0 = module;
        TezosNodeClient tezosNodeClient = nodeClientProvider.get();
        List<Token> supportedFATokens = supportedTokensProvider.get();
        TezosNetwork tezosNetwork0 = tezosNetworkProvider.get();
        ClientWrapper<OkHttpClient> clientWrapper0 = clientWrapperProvider.get();

        // Fails with NullPointerException before indexterUrl is read if the module is null.
        Objects.requireNonNull(networkModule0);
        // The IndexterClient is given no token contracts.
        List faTokenContracts = CollectionsKt.emptyList();
        IndexterClient indexterClient = new IndexterClient(networkModule0.indexterUrl, faTokenContracts, clientWrapper0);
        // A new pool is made on every call and is handed only to the token source built below.
        ExecutorService executorService = Executors.newCachedThreadPool();
        DexterTokenSource tokenSource = new DexterTokenSource(indexterClient, executorService);
        // one exchange per token that has a contract address, keyed by that address
        Map exchanges = new LinkedHashMap<>();
        for (Token next : supportedFATokens) {
            String address = next.address;
            // Null, empty or whitespace-only addresses are skipped, so such tokens get no exchange
            // and the map can be empty.
            boolean blank = address == null || StringsKt.isBlank(address);
            if (!blank) {
                String symbol = next.symbol;
                // A token with an address but no symbol throws here and aborts building the whole
                // map.
                Objects.requireNonNull(symbol);
                // A repeated address overwrites the earlier exchange but keeps its first insertion
                // position in the LinkedHashMap.
                exchanges.put(address, new DexterExchange(tezosNodeClient, tezosNetwork0, address, symbol, tokenSource, null, 32));
            }
        }
        return exchanges;
    }
}
