/*
 * Base class for remote services. It holds an RPC client built from the url and debug flag, and
 * shares one JSON accept header.
 */
package app.remote

import io.calvinor.kotlintezos.RpcClient
import io.calvinor.kotlintezos.network.IndexterClient
import io.calvinor.kotlintezos.network.HttpHeader

/**
 * token is accepted but not stored, and the default client is built from url and debug only.
 */
open class NetworkService(
    url: String,
    token: String?,
    debug: Boolean = false,
    val networkClient : RpcClient = IndexterClient(url, debug)
) {
    companion object {
        val acceptHeader = HttpHeader(
            "accept",
            "application/json"
        )
    }
}
