package app.di.tezos

import io.calvinor.kotlintezos.ClientWrapper
import io.calvinor.kotlintezos.network.IndexterClient
import okhttp3.OkHttpClient
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The node clients of one set of network providers: [primaryClient] talks to the node,
 * [secondaryClient] to the verifier node; [indexterClient] is the node client the repository
 * reads through. All share the app's HTTP client and one thread pool.
 */
class TezosClientFactory(
    nodeUrl: String,
    verifierNodeUrl: String,
    clientWrapper: ClientWrapper<OkHttpClient>
) {
    @JvmField
    val primaryClient = IndexterClient(nodeUrl, emptyList(), clientWrapper)

    @JvmField
    val secondaryClient = IndexterClient(verifierNodeUrl, emptyList(), clientWrapper)

    @JvmField
    val indexterClient = primaryClient

    @JvmField
    val executorService: ExecutorService = Executors.newCachedThreadPool()
}
