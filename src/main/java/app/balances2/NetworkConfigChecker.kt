/*
 * Holds the shared dependencies that the mappers and fetchers in this package read, and checks a
 * changed node configuration. checkConfig builds clients for the new node and the verifier node on
 * one OkHttp wrapper and combines them in a TezosNodeClient. It then wraps a ConfigCheckRpc send
 * in a Single whose emitter is driven through the ErrorReporter's observer.
 */
package app.balances2

import app.injection.network.ErrorReporter
import app.injection.network.OperationType
import app.storage.prefs.AppPreferences
import app.storage.prefs.UserPreferences
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleOnSubscribe
import okhttp3.OkHttpClient
import io.calvinor.kotlintezos.ClientWrapper
import io.calvinor.kotlintezos.TezosNodeClient
import io.calvinor.kotlintezos.network.TezosNetwork
import io.calvinor.kotlintezos.network.IndexterClient
import io.calvinor.kotlintezos.rpc.node.ConfigCheckRpc
import java.util.concurrent.Executors

class NetworkConfigChecker (
    val appPreferences: AppPreferences,
    val userPreferences: UserPreferences,
    val debugEnabled: Boolean,
    val clientWrapper: ClientWrapper<OkHttpClient>,
    val emitter: ErrorReporter,
    val tezosNetwork: TezosNetwork) {

    // Checks the new node against the verifier node; emits an empty map when the node URL did not change.
    fun checkConfig(oldUrl: String, tezosNodeUrl: String, verifierNodeUrl: String): Single<Map<String, Any?>> {
        return if (oldUrl != tezosNodeUrl) {
            val networkClient =
                IndexterClient(
                    tezosNodeUrl,
                    listOf(),
                    clientWrapper)
            val verifierClient =
                IndexterClient(
                    verifierNodeUrl,
                    listOf(),
                    clientWrapper)
            // The pool is handed to the TezosNodeClient built next. A new one is made on each call
            // with a changed URL.
            val cachedExecutor = Executors.newCachedThreadPool()

            val configClient = TezosNodeClient(networkClient, verifierClient, cachedExecutor)
            // Nothing is sent until subscription. Each subscription logs the source and sends a
            // fresh request, and failures are reported as NETWORK_CONFIG_CHECK.
            Single.create(
                SingleOnSubscribe<Map<String, Any?>> { emitter ->
                    val type = OperationType.NETWORK_CONFIG_CHECK
                    this.emitter.logger.log("Source: ${type.name}")
                    configClient.client.send(
                        ConfigCheckRpc(),
                        this.emitter.createErrorObserver(
                            emitter
                        ) { this.emitter.report(it, type) }
                    )
                }
            )
        } else {
            Single.just(mapOf())
        }
    }
}
