/*
 * Fetches the wallet's account from a TzKT indexer, as the source given to Single.create. It works
 * like BcdAccountFetcher, except that the request takes only the address and not the network. Each
 * subscription logs the source, builds an error observer around the emitter that reports failures
 * as NETWORK_CONFIG_CHECK, and sends the request.
 */
package app.balances2

import app.injection.network.OperationType
import io.calvinor.kotlintezos.concurrent.CallbackExecutor
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.calvinor.kotlintezos.TzKtResponseCallback
import io.calvinor.kotlintezos.TzKtResponseMapper
import io.calvinor.kotlintezos.model.tzkt.TzKtAccount
import io.calvinor.kotlintezos.network.IndexterClient
import io.calvinor.kotlintezos.rpc.tzkt.TzKtAccountRpc
import java.util.concurrent.Executors

class TzktAccountFetcher(
    private val checker: NetworkConfigChecker,
    private val networkClient: IndexterClient
) : SingleOnSubscribe<TzKtAccount> {
    override fun subscribe(emitter: SingleEmitter<TzKtAccount>) {
        val executor = Executors.newCachedThreadPool()
        val address = checker.userPreferences.getWalletAddress().address

        val analytics = checker.emitter
        val message = OperationType.NETWORK_CONFIG_CHECK
        analytics.logger.log("Source: ${message.name}")
        val errorObserver = analytics.createErrorObserver(
            emitter
        ) { analytics.report(it, message) }

        // Mapping runs on the new pool, and completion reaches the callback on CallbackExecutor.
        networkClient.send(TzKtAccountRpc(address)).thenApplyAsync(
            TzKtResponseMapper(), executor
        ).whenCompleteAsync(TzKtResponseCallback(errorObserver, errorObserver), CallbackExecutor.instance)
    }
}
