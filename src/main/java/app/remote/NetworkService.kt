package app.remote

import sdk.RpcClient
import sdk.client.IndexterClient
import sdk.http.HttpHeader

class NetworkService(
    url: String,
    token: String?,
    debug: Boolean = false,
    val networkClient : RpcClient = IndexterClient(url, debug)
) {
    companion object {
        /**
         * Shared header asking the server to answer with JSON.
         */
        val acceptHeader = HttpHeader(
            "accept",
            "application/json"
        )
    }
}
