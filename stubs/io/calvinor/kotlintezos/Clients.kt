// Stands in for the Tezos SDK (not available here): OkHttp client plumbing and the indexer clients.
package io.calvinor.kotlintezos

import io.calvinor.kotlintezos.concurrent.ErrorObserver
import io.calvinor.kotlintezos.concurrent.failureOf
import io.calvinor.kotlintezos.network.IndexterClient
import io.calvinor.kotlintezos.network.Rpc
import io.calvinor.kotlintezos.network.TezosNetwork
import io.calvinor.kotlintezos.model.bcd.AccountInfo
import io.calvinor.kotlintezos.model.bcd.BcdAccountMapper
import io.calvinor.kotlintezos.model.tzkt.TzKtAccount
import io.calvinor.kotlintezos.rpc.bcd.BcdAccountRpc
import kotlinx.serialization.json.JsonElement
import okhttp3.OkHttpClient
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.function.Function

/** Provides the HTTP client the SDK uses. */
interface ClientWrapper<T> {
    fun provideClient(): T
}

/** Sends requests to a service. */
interface RpcClient {
    fun <T> send(rpc: Rpc<T>): CompletableFuture<T>
    fun <T> send(rpc: Rpc<T>, callback: ErrorObserver<in T>)
}

/** An OkHttp client builder with the given timeouts; [verbose] logs each call. */
fun createClientBuilder(seconds: Long, verbose: Boolean): OkHttpClient.Builder {
    val builder = OkHttpClient.Builder()
        .connectTimeout(seconds, TimeUnit.SECONDS)
        .readTimeout(seconds, TimeUnit.SECONDS)
        .writeTimeout(seconds, TimeUnit.SECONDS)
    if (verbose) {
        builder.addInterceptor { chain ->
            val request = chain.request()
            val response = chain.proceed(request)
            System.out.println("SDK ${request.method} ${request.url} -> ${response.code}")
            response
        }
    }
    return builder
}

/** The Better Call Dev client. */
class ApiClient(val client: IndexterClient, val executor: ExecutorService) {
    fun getBcdAccount(address: String, network: TezosNetwork, callback: ErrorObserver<in AccountInfo>) {
        client.send(BcdAccountRpc(network, address))
            .thenApplyAsync(BcdResponseMapper(), executor)
            .whenComplete(BcdResponseCallback(callback, callback))
    }
}

/** Reads a BCD account answer. */
class BcdResponseMapper : Function<JsonElement, AccountInfo> {
    override fun apply(json: JsonElement): AccountInfo = BcdAccountMapper.map(json)
}

class BcdResponseCallback(success: ErrorObserver<in AccountInfo>, failure: ErrorObserver<*>) :
    io.calvinor.kotlintezos.concurrent.CompletionCallback<AccountInfo>(success, failure)

/** Reads a TzKT account answer. */
class TzKtResponseMapper : Function<JsonElement, TzKtAccount> {
    override fun apply(json: JsonElement): TzKtAccount = TzKtAccount.fromJson(json)
}

class TzKtResponseCallback(success: ErrorObserver<in TzKtAccount>, failure: ErrorObserver<*>) :
    io.calvinor.kotlintezos.concurrent.CompletionCallback<TzKtAccount>(success, failure)

/** The TzKT client: [client] sends the requests, [executor] runs the follow-up work. */
class TzKtClient(val client: IndexterClient, val executor: ExecutorService)

/** The Better Call Dev client for operation details. */
class BcdClient(val client: IndexterClient, val executor: ExecutorService)

/**
 * The protocol the app runs against, with the client of the indexer that describes it.
 */
open class TezosProtocol(val indexterClient: IndexterClient?, val hash: String?, val retries: Int)

