// Stands in for the Tezos SDK (not available here): Dexter exchange entrypoints, pools and lookups.
package io.calvinor.kotlintezos.dexter

import io.calvinor.kotlintezos.TezosNodeClient
import io.calvinor.kotlintezos.concurrent.ErrorObserver
import io.calvinor.kotlintezos.concurrent.failureOf
import io.calvinor.kotlintezos.model.Mutez
import io.calvinor.kotlintezos.network.IndexterClient
import io.calvinor.kotlintezos.network.Rpc
import io.calvinor.kotlintezos.network.TezosNetwork
import io.calvinor.kotlintezos.network.parseJson
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.math.BigInteger
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutorService

enum class DexterEntrypoint(val entrypoint: String) {
    TEZ_TO_TOKEN("xtzToToken"),
    TOKEN_TO_TEZ("tokenToXtz")
}

enum class DexContracts(val entrypoint: String) {
    TEZ_TO_TOKEN("xtzToToken"),
    TOKEN_TO_TEZ("tokenToXtz")
}

/** XTZ and token reserves of a Dexter exchange. */
data class DexterPool(val xtzPool: Mutez, val tokenPool: BigInteger)

/** One exchange the Dexter indexer lists. */
data class DexterExchangeInfo(val tokenAddress: String, val exchangeAddress: String, val symbol: String?)

class DexterExchangesRpc(network: TezosNetwork) : Rpc<List<DexterExchangeInfo>>(
    "/v1/exchanges", queries = mapOf("network" to network.name.lowercase())
) {
    override fun parse(body: String): List<DexterExchangeInfo> =
        (parseJson(body) as JsonArray).map {
            val item = it as JsonObject
            DexterExchangeInfo(
                item["tokenAddress"]!!.jsonPrimitive.content,
                item["exchangeAddress"]!!.jsonPrimitive.content,
                item["symbol"]?.jsonPrimitive?.content
            )
        }
}

/** Finds the Dexter exchange of a token through the Dexter indexer. */
class DexterTokenSource(val indexterClient: IndexterClient, val executor: ExecutorService) {
    fun exchangeAddress(tokenAddress: String, network: TezosNetwork): CompletableFuture<String> =
        indexterClient.send(DexterExchangesRpc(network)).thenApplyAsync({ list ->
            list.firstOrNull { it.tokenAddress == tokenAddress }?.exchangeAddress
                ?: throw IllegalStateException("no Dexter exchange for $tokenAddress")
        }, executor)
}

/**
 * The Dexter exchange of the token [tokenAddress]; its pool is read from the exchange's storage on the node.
 */
class DexterExchange @JvmOverloads constructor(
    val nodeClient: TezosNodeClient,
    val network: TezosNetwork,
    val tokenAddress: String,
    val symbol: String,
    val tokenSource: DexterTokenSource,
    exchangeAddress: String? = null,
    val timeoutSeconds: Int = 32
) {
    @Volatile
    var exchangeAddress: String? = exchangeAddress
        private set

    fun getPool(callback: ErrorObserver<in DexterPool>) {
        val known = exchangeAddress
        val address = if (known != null) CompletableFuture.completedFuture(known)
        else tokenSource.exchangeAddress(tokenAddress, network).thenApply { it.also { exchangeAddress = it } }
        address.thenCompose { nodeClient.dexterPool(it) }
            .orTimeout(timeoutSeconds.toLong(), java.util.concurrent.TimeUnit.SECONDS)
            .whenComplete { pool, error ->
                if (error != null) callback.onError(failureOf(error)) else callback.onSuccess(pool)
            }
    }
}
