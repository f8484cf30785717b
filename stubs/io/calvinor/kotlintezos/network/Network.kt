// Stands in for the Tezos SDK (not available here): HTTP access (OkHttp) to the node and the indexers.
package io.calvinor.kotlintezos.network

import io.calvinor.kotlintezos.ClientWrapper
import io.calvinor.kotlintezos.RpcClient
import io.calvinor.kotlintezos.TezosProtocol
import io.calvinor.kotlintezos.concurrent.ErrorObserver
import io.calvinor.kotlintezos.concurrent.failureOf
import io.calvinor.kotlintezos.createClientBuilder
import io.calvinor.kotlintezos.model.TezosError
import io.calvinor.kotlintezos.model.TezosErrorType
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

enum class TezosNetwork { MAINNET, FLORENCENET }

/** A known Tezos protocol. */
class TezosChain private constructor(val protocolName: String) : TezosProtocol(null, null, 0) {
    companion object {
        @JvmField
        val FLORENCE = TezosChain("florence")
    }
}


data class HttpHeader(val name: String, val value: String)

internal val sdkJson = Json { ignoreUnknownKeys = true; isLenient = true }

fun parseJson(body: String): JsonElement = sdkJson.parseToJsonElement(body)

/** A request to a service: [path] below the client's base URL, query, optional JSON body, and its reading. */
abstract class Rpc<T>(
    val path: String,
    val method: String = "GET",
    val queries: Map<String, String> = emptyMap(),
    val body: String? = null
) {
    abstract fun parse(body: String): T

    /** How often the request is tried while the answer is "not found" or not [isComplete]. */
    open val attempts: Int = 1

    open val retryDelayMillis: Long = 2000L

    open fun isComplete(result: T): Boolean = true
}

/** Reads a JSON text. */
interface JsonParser {
    fun parse(jsonData: String): Any?
}

interface Parser<T> {
    fun parse(jsonData: String): T
}

/** A GET request whose answer [jsonParser] reads. */
open class ApiRequest<T>(
    path: String,
    val jsonParser: JsonParser,
    queries: Map<String, String> = emptyMap()
) : Rpc<T>(path, queries = queries) {
    @Suppress("UNCHECKED_CAST")
    override fun parse(body: String): T = jsonParser.parse(body) as T
}

/** A service answered with an HTTP error status. */
class HttpStatusException(val code: Int, val body: String) : IOException("HTTP $code: ${body.take(200)}")

/**
 * HTTP client of one service (node, TzKT, BCD, Dexter indexer) at [baseUrl].
 */
class IndexterClient @JvmOverloads constructor(
    val baseUrl: String,
    val headers: List<HttpHeader>,
    private val clientWrapper: ClientWrapper<*>?,
    private val debug: Boolean = false
) : RpcClient {

    constructor(baseUrl: String, debug: Boolean) : this(baseUrl, emptyList<HttpHeader>(), null, debug)

    private val ownClient: OkHttpClient by lazy { createClientBuilder(60L, debug).build() }

    private val client: OkHttpClient
        get() = clientWrapper?.provideClient() as? OkHttpClient ?: ownClient

    /** Runs the request now, on the calling thread, trying again while the answer is not there yet. */
    fun <T> execute(rpc: Rpc<T>): T {
        var attempt = 1
        while (true) {
            try {
                val result = executeOnce(rpc)
                if (attempt >= rpc.attempts || rpc.isComplete(result)) return result
            } catch (e: TezosError) {
                val status = e.exception as? HttpStatusException
                if (attempt >= rpc.attempts || status?.code != 404) throw e
            }
            attempt++
            Thread.sleep(rpc.retryDelayMillis)
        }
    }

    private fun <T> executeOnce(rpc: Rpc<T>): T {
        val url = (baseUrl.trimEnd('/') + rpc.path).toHttpUrl().newBuilder().apply {
            rpc.queries.forEach { (name, value) -> addQueryParameter(name, value) }
        }.build()
        val builder = Request.Builder().url(url).header("accept", "application/json")
        headers.forEach { builder.header(it.name, it.value) }
        if (rpc.method == "POST") {
            builder.post((rpc.body ?: "").toRequestBody("application/json".toMediaType()))
        }
        client.newCall(builder.build()).execute().use { response ->
            val text = response.body?.string() ?: ""
            if (!response.isSuccessful) {
                throw TezosError(TezosErrorType.RPC_ERROR, errorsOf(text), HttpStatusException(response.code, text))
            }
            return rpc.parse(text)
        }
    }

    override fun <T> send(rpc: Rpc<T>): CompletableFuture<T> =
        CompletableFuture.supplyAsync({ execute(rpc) }, executor)

    override fun <T> send(rpc: Rpc<T>, callback: ErrorObserver<in T>) {
        send(rpc).whenComplete { value, error ->
            if (error != null) callback.onError(failureOf(error)) else callback.onSuccess(value)
        }
    }

    companion object {
        internal val executor: ExecutorService = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "sdk-http").apply { isDaemon = true }
        }

        /** A node error {"id": ..., "with"?: ...}; a contract's FAILWITH string becomes the message. */
        fun errorOf(item: JsonElement): io.calvinor.kotlintezos.model.OperationError? {
            val error = item as? JsonObject ?: return null
            val id = (error["id"] as? JsonPrimitive)?.content ?: return null
            val with = error["with"]?.let { w ->
                (w as? JsonPrimitive)?.content ?: ((w as? JsonObject)?.get("string") as? JsonPrimitive)?.content
            }
            return TezosError.errorOf(id, with)
        }

        /** The {"id": ...} errors of a node/indexer error answer. */
        fun errorsOf(text: String) = try {
            when (val json = parseJson(text)) {
                is JsonArray -> json.mapNotNull { errorOf(it) }
                else -> null
            }
        } catch (e: Exception) {
            null
        }
    }
}
